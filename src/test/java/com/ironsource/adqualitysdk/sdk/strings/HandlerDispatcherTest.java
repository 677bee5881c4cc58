/*
 * Checks where HandlerDispatcher runs a Task when it is called from a background thread.
 * runOnWorker runs the task on the calling thread before it returns, while runOnMain only posts it
 * to the main looper, where it runs once Robolectric idles that looper.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HandlerDispatcherTest {

    @Test
    public void runsTasksOnTheMainThreadOrOffIt() throws InterruptedException {
        // Copy-on-write list, because the task adds to it first from the background thread and
        // later from the main thread.
        final List<Thread> ranOn = new CopyOnWriteArrayList<>();
        final Task task = new Task() {
            @Override
            public void execute() {
                ranOn.add(Thread.currentThread());
            }
        };
        Thread background = new Thread(new Runnable() {
            @Override
            public void run() {
                HandlerDispatcher.runOnWorker(task);
                HandlerDispatcher.runOnMain(task);
            }
        });
        background.start();
        background.join();
        // After join, only the worker call has run, and it ran on background itself; the
        // main-thread task is still queued.
        assertEquals(Collections.singletonList(background), ranOn);

        // Idling the main looper runs the posted task, which adds the main thread as the second
        // entry.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(background, Looper.getMainLooper().getThread()), ranOn);
    }
}
