package com.ironsource.adqualitysdk.sdk.strings;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.HashMap;

/**
 * The event queue's store as {@link ApiRequestDispatcher} and its tasks see it: rows of a key and
 * a value, kept by {@link KeyValueStore}, and worked on, one task after the other, by tasks posted
 * to {@link #getHandler()}, on a thread of the store's own.
 */
public abstract class EventStore {
    private static Handler handler;

    /** The handler the queue's tasks run on. */
    public static synchronized Handler getHandler() {
        if (handler == null) {
            HandlerThread thread = new HandlerThread(EventStore.class.getSimpleName());
            thread.start();
            handler = new Handler(thread.getLooper());
        }
        return handler;
    }

    public abstract void removeValue(String key);

    public abstract void putValue(String key, String value);

    public abstract int countMatches(String key);

    public abstract HashMap<String, String> getValuesByKey(String key, int limit);

    /** Drops the row of that key. */
    public final void send(String key) {
        removeValue(key);
    }

    /** Keeps the value under that key. */
    public final void store(String key, String value) {
        putValue(key, value);
    }

    /** How many rows have a key that matches; '*' stands for any text. */
    public final int submit(String key) {
        return countMatches(key);
    }
}
