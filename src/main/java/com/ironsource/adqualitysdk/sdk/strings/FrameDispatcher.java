/*
 * Singleton that runs registered JsRequest callbacks once per display frame while any are
 * registered. register, unregister and flush hand their work to the worker through
 * HandlerDispatcher.runOnWorker. Registration stores a Task in pending and calls startPump, which
 * launches a FramePumpTask. Each pump pass posts every pending task to the main-thread handler and
 * re-arms itself through a Choreographer frame callback until scheduled is cleared.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import java.util.HashMap;

public final class FrameDispatcher {
    private static FrameDispatcher instance;
    ActivityCallbacks activityCallbacks;
    Choreographer.FrameCallback frameCallback;
    Handler handler;
    /**
     * Keyed by request, so registering the same request twice replaces its task instead of running
     * it twice per frame.
     */
    HashMap<JsRequest, Task> pending = new HashMap<>();
    /**
     * True while the pump loop runs; FramePumpTask checks it on each pass and stops when it is
     * false.
     */
    boolean scheduled;

    private FrameDispatcher() {
        this.handler = new Handler(Looper.getMainLooper());
    }

    static boolean stopPump(FrameDispatcher dispatcher) {
        dispatcher.scheduled = false;
        // Returns false in every case.
        return false;
    }

    static HashMap copyPending(FrameDispatcher dispatcher) {
        // Returns a copy, so callers can iterate while pending is changed.
        return new HashMap<>(dispatcher.pending);
    }

    public static synchronized FrameDispatcher getInstance() {
        FrameDispatcher frameDispatcher;
        synchronized (FrameDispatcher.class) {
            if (instance != null) {
                frameDispatcher = instance;
            } else {
                FrameDispatcher created = new FrameDispatcher();
                instance = created;
                frameDispatcher = created;
            }
        }
        return frameDispatcher;
    }

    // Starts the frame pump when it is idle and callbacks are pending.
    static void startPump(FrameDispatcher dispatcher) {
        // The scheduled check keeps at most one pump loop running, and an empty map leaves the
        // pump idle.
        if (!dispatcher.scheduled && !new HashMap<>(dispatcher.pending).isEmpty()) {
            dispatcher.scheduled = true;
            HandlerDispatcher.runOnWorker(new FramePumpTask(dispatcher));
        }
    }

    public final void register(JsRequest request) {
        HandlerDispatcher.runOnWorker(new RegisterCallbackTask(this, request));
    }

    public final synchronized void flush() {
        HandlerDispatcher.runOnWorker(new FlushTask(this));
    }

    public final void unregister(JsRequest request) {
        HandlerDispatcher.runOnWorker(new UnregisterRequestTask(this, request));
    }
}
