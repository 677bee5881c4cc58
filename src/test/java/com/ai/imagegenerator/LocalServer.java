package com.ai.imagegenerator;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.function.BooleanSupplier;

import server.StandInServer;

/**
 * Points the app's remote services at the stand-in server (stubs/server) on this machine. The
 * server starts once per JVM, because the app's Retrofit clients keep the first base URL they read.
 */
public final class LocalServer {
    public static final String PROPERTY = "imagegenerator.server";

    private LocalServer() {}

    public static synchronized String use() {
        if (System.getProperty(PROPERTY) == null) {
            try {
                System.setProperty(PROPERTY, StandInServer.start(new File("stubs/server")).url());
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return System.getProperty(PROPERTY);
    }

    /** Runs the main looper until done holds (network calls finish on other threads), for at most 20 s. */
    public static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 20_000;
        shadowOf(Looper.getMainLooper()).idle();
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for the app's background work");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
