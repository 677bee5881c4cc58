/*
 * Reports to an ActivityCallback when the app goes to the background and comes back. The test
 * drives a single Activity through a home press, a return and a back press with an
 * ActivityController, advancing the paused main looper so that delayed checks can run. The watcher
 * is released before its recorded calls are compared with the expected order.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ActivityWatcherTest {

    @Test
    public void leavingTheAppAndComingBackAreReported() throws Exception {
        OverlayManagerTest.followThisApplication();
        final List<String> calls = new ArrayList<>();
        // The callback only records the event names, so the assertion checks both which events
        // fire and their order.
        ActivityWatcher watcher = new ActivityWatcher(new ActivityCallback() {
            @Override
            public void onForeground(Activity activity) {
                calls.add("foreground");
            }

            @Override
            public void onBackground(Activity activity) {
                calls.add("background");
            }
        });
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();

        // Home: paused, then stopped with its state saved, all within the pause timeout.
        controller.pause().saveInstanceState(new Bundle()).stop();
        // idleFor moves the main looper's clock 500 ms ahead and runs anything due in that time,
        // so a background report scheduled after the stop is delivered before the activity
        // returns.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // Coming back to the stopped activity is reported as "foreground".
        controller.restart().start().resume();
        // Back: paused, stopped and destroyed.
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        watcher.release();

        // Three events for two trips away and one return; the final destroy is reported as
        // "background" like the home press.
        assertEquals(Arrays.asList("background", "foreground", "background"), calls);
    }
}
