/*
 * Checks that ViewTracker's frame-driven scan reports an activity's decor view, and a window added
 * later through the WindowManager, to a ViewLifecycleListener. The static helpers here are shared
 * with OverlayManagerTest. useMainLooperAsWorker pauses the Choreographer and installs a
 * main-looper Handler as HandlerDispatcher's worker. pumpUntil moves the main looper's clock
 * forward in 20 ms steps. releaseWorker drains a few more frames and then removes the handler, so
 * it must run after each test that set one up.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

@RunWith(RobolectricTestRunner.class)
public class ViewTrackerTest {

    // HandlerDispatcher names its worker thread with a hidden string, which cannot be decoded, so
    // getWorkerHandler() cannot start it. The frame tests give it the main looper as its worker:
    // the pump's tasks and frames then run as the test moves the clock on.
    static void useMainLooperAsWorker() throws Exception {
        // With the Choreographer paused, frame callbacks go through the main looper and run only
        // as pumpUntil moves its clock forward.
        ShadowChoreographer.setPaused(true);
        setWorkerHandler(new Handler(Looper.getMainLooper()));
    }

    static void releaseWorker() throws Exception {
        // A condition that never holds runs all three frames, letting work still queued on the
        // worker finish before the handler is removed.
        pumpUntil(() -> false, 3);
        setWorkerHandler(null);
    }

    /**
     * Writes HandlerDispatcher's private static workerHandler field by reflection; passing null
     * clears it.
     */
    private static void setWorkerHandler(Handler handler) throws Exception {
        Field field = HandlerDispatcher.class.getDeclaredField("workerHandler");
        field.setAccessible(true);
        field.set(null, handler);
    }

    // Lets frames pass until the condition holds or the frames ran out.
    static void pumpUntil(BooleanSupplier condition, int frames) {
        // Checks the condition before every step, so it returns at once if the condition already
        // holds. frames caps the wait at frames × 20 ms of looper time; on timeout it returns
        // silently and leaves the failure to the caller's assertion.
        for (int frame = 0; frame < frames && !condition.getAsBoolean(); frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    @Before
    public void setUp() throws Exception {
        useMainLooperAsWorker();
    }

    @After
    public void tearDown() throws Exception {
        releaseWorker();
    }

    @Test
    public void framePumpedScanReportsAWindowAddedLater() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<View> added = new CopyOnWriteArrayList<>();
        ViewLifecycleListener listener = new ViewLifecycleListener() {
            @Override
            public void onViewAdded(View view) {
                added.add(view);
            }

            @Override
            public void onViewRemoved(View view) {
            }
        };
        // The listener is removed in finally so that it does not stay on the tracker into the next
        // test.
        ViewTracker.getInstance().addListener(listener);
        try {
            // The first wait lets the scan report at least one view, the decor view, before the
            // popup exists.
            pumpUntil(() -> !added.isEmpty(), 20);
            final View popup = new FrameLayout(activity);
            // Default LayoutParams: the popup becomes a new window root, which the scan has to
            // pick up on a later frame.
            activity.getWindowManager().addView(popup, new WindowManager.LayoutParams());
            pumpUntil(() -> added.contains(popup), 20);
            assertTrue(added.contains(activity.getWindow().getDecorView()));
            assertTrue(added.contains(popup));
        } finally {
            ViewTracker.getInstance().removeListener(listener);
        }
    }
}
