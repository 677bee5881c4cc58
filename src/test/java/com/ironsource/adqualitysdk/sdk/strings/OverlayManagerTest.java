/*
 * Checks that OverlayManager, after startListening, adds a touch overlay with the id
 * TouchInterceptLayout.OVERLAY_ID to a live activity's decor view and records a tap's coordinates
 * and times in its LastTouch state, and that it adds no overlay while SdkState is disabled. Setup
 * makes the main looper act as HandlerDispatcher's worker and resets the ActivityRegistry
 * instance. Teardown clears the manager, re-enables the SDK and releases the worker, because these
 * objects are reached through static getInstance calls and keep their state from one test to the
 * next.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OverlayManagerTest {

    @Before
    public void setUp() throws Exception {
        ViewTrackerTest.useMainLooperAsWorker();
        followThisApplication();
    }

    // each test has its own application: the registry follows the activities of this one
    static void followThisApplication() throws Exception {
        // Sets the private static instance field to null by reflection, so the getInstance call
        // that follows builds a new registry.
        Field instance = ActivityRegistry.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        ActivityRegistry.getInstance();
    }

    @After
    public void tearDown() throws Exception {
        OverlayManager.getInstance().clear();
        SdkState.getInstance().setDisabled(false);
        ViewTrackerTest.releaseWorker();
    }

    @Test
    public void overlayRecordsATapAsTheLastTouch() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final View decor = activity.getWindow().getDecorView();
        OverlayManager.getInstance().startListening();
        // Waits up to 20 frames of 20 ms each for the overlay to be added and laid out with a
        // non-zero width, so that the tap at (12, 34) falls inside it.
        ViewTrackerTest.pumpUntil(() -> {
            View overlay = decor.findViewById(TouchInterceptLayout.OVERLAY_ID);
            return overlay != null && overlay.getWidth() > 0;
        }, 20);

        // Down time 1000 ms, event time 1040 ms, at x=12 and y=34; the decor view dispatches the
        // tap down its hierarchy to the overlay.
        MotionEvent tap = MotionEvent.obtain(1000L, 1040L, MotionEvent.ACTION_DOWN, 12f, 34f, 0);
        decor.dispatchTouchEvent(tap);
        // Pumps up to three more frames until the recorded event time reads 1040, covering work
        // posted to the worker, which here is the main looper.
        ViewTrackerTest.pumpUntil(() -> OverlayManager.getInstance().getState().getEventMillis() == 1040L, 3);

        LastTouch state = OverlayManager.getInstance().getState();
        // The float coordinates 12f and 34f come back as the whole numbers 12 and 34.
        assertEquals(12, state.getTouchX());
        assertEquals(34, state.getTouchY());
        assertEquals(1000L, state.getDownMillis());
        assertEquals(1040L, state.getEventMillis());
    }

    @Test
    public void disabledSdkAddsNoOverlay() {
        // Disabled before the activity exists and before listening starts.
        SdkState.getInstance().setDisabled(true);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final View decor = activity.getWindow().getDecorView();
        OverlayManager.getInstance().startListening();
        // Gives the manager the same 20 frames the enabled test needs, so the null check below
        // does not pass merely from waiting too briefly.
        ViewTrackerTest.pumpUntil(() -> decor.findViewById(TouchInterceptLayout.OVERLAY_ID) != null, 20);

        assertNull(decor.findViewById(TouchInterceptLayout.OVERLAY_ID));
    }
}
