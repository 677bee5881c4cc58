/*
 * Turns the shared activity lifecycle stream into background and foreground events for one
 * callback. A pause schedules a PauseTimeoutTask on the main-thread handler 500 ms later. A
 * create, start or resume before then clears the handler, so quick switches between activities
 * produce no event. If the timeout fires it sets resumePending and reports background, and the
 * next resume clears the flag and reports foreground. release() cancels pending timeouts and
 * unregisters from ActivityRegistry.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public final class ActivityWatcher {
    private Handler handler;
    ActivityCallback listener;
    private ActivityListener lifecycleCallbacks;
    /**
     * Set only by a fired pause timeout; it lets onForeground be reported once per background
     * period.
     */
    boolean resumePending = false;

    public ActivityWatcher(ActivityCallback callback) {
        this.listener = callback;
        this.handler = new Handler(Looper.getMainLooper());
        this.lifecycleCallbacks = new ActivityCallbacks() {
            @Override
            public final void onActivityCreated(Activity activity, Bundle bundle) {
                ActivityWatcher.this.handler.removeCallbacksAndMessages(null);
            }

            @Override
            public final void onActivityDestroyed(Activity activity) {
            }

            @Override
            public final void onActivityPaused(Activity activity) {
                // Example: a pause at t followed by a resume at t+200 ms removes this task before
                // it runs, so no background event is sent.
                ActivityWatcher.this.handler.postDelayed(new PauseTimeoutTask(ActivityWatcher.this, activity), 500L);
            }

            @Override
            public final void onActivityResumed(Activity activity) {
                if (ActivityWatcher.this.resumePending) {
                    ActivityWatcher.this.resumePending = false;
                    if (ActivityWatcher.this.listener != null) {
                        ActivityWatcher.this.listener.onForeground(activity);
                    }
                }
                // Clearing after the foreground check means a resume also cancels any timeout
                // queued by an earlier pause.
                ActivityWatcher.this.handler.removeCallbacksAndMessages(null);
            }

            @Override
            public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
            }

            @Override
            public final void onActivityStarted(Activity activity) {
                ActivityWatcher.this.handler.removeCallbacksAndMessages(null);
            }

            @Override
            public final void onActivityStopped(Activity activity) {
            }
        };
        ActivityRegistry.getInstance().register(this.lifecycleCallbacks);
    }

    /**
     * Returns true in every case; PauseTimeoutTask ignores the result.
     */
    static boolean markResumePending(ActivityWatcher watcher) {
        watcher.resumePending = true;
        return true;
    }

    public final void release() {
        // Passing null drops every pending message on this handler, including all queued pause
        // timeouts.
        this.handler.removeCallbacksAndMessages(null);
        if (this.lifecycleCallbacks != null) {
            ActivityRegistry.getInstance().unregister(this.lifecycleCallbacks);
            // Nulling the field makes a second release skip the unregister call.
            this.lifecycleCallbacks = null;
        }
    }
}
