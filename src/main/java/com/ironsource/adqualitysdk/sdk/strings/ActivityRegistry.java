/*
 * Registers one set of lifecycle callbacks on the application, which it looks up through
 * reflection. It keeps two views of the activities: a weak map from alive activities to their
 * resumed flag, and a weak reference to the last resumed one. Created and paused store false;
 * resumed stores true and sets current; destroyed removes the entry and clears current if it
 * matches. Listeners are called after this state is updated, so a listener that calls
 * isOverlayEnabled or getActivity during a callback sees the new state. The instance lock guards
 * the map and current, while the copy-on-write listener list needs no lock.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Follows the activities of the application (through its lifecycle callbacks): which one is in
 * front, which are alive, and passes the lifecycle on to the registered {@link ActivityListener}s.
 * An activity in front gets a touch overlay; one that is alive but not in front gets touch
 * listeners on its views instead.
 */
public final class ActivityRegistry {
    /**
     * Created lazily by getInstance under the class lock, so only one set of callbacks is
     * registered per process.
     */
    private static ActivityRegistry instance;
    /**
     * Copy-on-write lets a listener register or unregister during a dispatch; the loop keeps
     * iterating the snapshot it started with.
     */
    private final List<ActivityListener> listeners = new CopyOnWriteArrayList<>();
    // alive activities, mapped to whether they are resumed
    private final Map<Activity, Boolean> activities = new WeakHashMap<>();
    /**
     * Weak, so the reference does not keep an activity alive; get() then returns null once the
     * activity is collected.
     */
    private WeakReference<Activity> current = new WeakReference<>(null);

    private final Application.ActivityLifecycleCallbacks callbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {
            // Created enters the map as alive but not resumed, so touch tracking applies before
            // the first resume.
            setResumed(activity, false);
            for (ActivityListener listener : listeners) {
                listener.onActivityCreated(activity, bundle);
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
            for (ActivityListener listener : listeners) {
                listener.onActivityStarted(activity);
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
            setResumed(activity, true);
            for (ActivityListener listener : listeners) {
                listener.onActivityResumed(activity);
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {
            // Pausing clears the flag but leaves current pointing at the activity until another
            // one resumes or it is destroyed, so getActivity can return a paused activity.
            setResumed(activity, false);
            for (ActivityListener listener : listeners) {
                listener.onActivityPaused(activity);
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            for (ActivityListener listener : listeners) {
                listener.onActivityStopped(activity);
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
            for (ActivityListener listener : listeners) {
                listener.onActivitySaveInstanceState(activity, bundle);
            }
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // Removed before the listeners run, so onActivityDestroyed listeners already see it as
            // untracked.
            remove(activity);
            for (ActivityListener listener : listeners) {
                listener.onActivityDestroyed(activity);
            }
        }
    };

    private ActivityRegistry(Application application) {
        // Without an application no callbacks are registered and the map stays empty, so both
        // enabled checks return false.
        if (application != null) {
            application.registerActivityLifecycleCallbacks(callbacks);
        }
    }

    public static synchronized ActivityRegistry getInstance() {
        if (instance == null) {
            // The lookup runs once; because getInstance caches the instance, a failed lookup is
            // never retried.
            instance = new ActivityRegistry(currentApplication());
        }
        return instance;
    }

    private static Application currentApplication() {
        try {
            // Reflection on ActivityThread.currentApplication yields the Application without a
            // Context being passed in; any failure is reported and becomes null.
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            CaughtErrorReporter.report(ActivityRegistry.class.getName(), e.toString(), e, false);
            return null;
        }
    }

    private synchronized void setResumed(Activity activity, boolean resumed) {
        activities.put(activity, resumed);
        if (resumed) {
            current = new WeakReference<>(activity);
        }
    }

    private synchronized void remove(Activity activity) {
        activities.remove(activity);
        // Compared by identity, so current is cleared only when it is this very activity.
        if (current.get() == activity) {
            current = new WeakReference<>(null);
        }
    }

    public final synchronized Activity getActivity() {
        return current.get();
    }

    public final synchronized boolean isOverlayEnabled(Activity activity) {
        // Boolean.TRUE.equals treats a missing entry as false, so only a tracked, resumed,
        // unfinished activity qualifies.
        return activity != null && !activity.isFinishing() && Boolean.TRUE.equals(activities.get(activity));
    }

    public final synchronized boolean isTouchTrackingEnabled(Activity activity) {
        // Any tracked activity qualifies, resumed or not, as long as it is not finishing.
        return activity != null && !activity.isFinishing() && activities.containsKey(activity);
    }

    public final void register(ActivityListener listener) {
        listeners.add(listener);
    }

    public final void unregister(ActivityListener listener) {
        listeners.remove(listener);
    }
}
