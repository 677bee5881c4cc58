/*
 * Checks ListenerHooks.attachClick, which places a ClickListenerProxy in front of a button's
 * existing OnClickListener. A click goes first to the ClickHandler and then on to the listener the
 * button already had. Both tests record calls in order into the calls list, and the second test
 * shows that an exception thrown by the handler does not stop the original listener from running.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.Button;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ListenerHooksTest {

    /**
     * JUnit creates a new instance for each test, so every test starts with an empty list, filled
     * in call order by the handler and the original listener.
     */
    private final List<String> calls = new ArrayList<>();

    private Button buttonWithListener() {
        // Activity driven through setup, so the button belongs to a live view hierarchy when
        // performClick dispatches to its listener.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Button button = new Button(activity);
        activity.setContentView(button);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                calls.add("original");
            }
        });
        return button;
    }

    @Test
    public void clickProxyPassesTheClickOnToTheOriginalListener() {
        Button button = buttonWithListener();
        ListenerHooks.attachClick(button, new ClickListenerProxy.ClickHandler() {
            @Override
            public void onViewClick(ClickListenerProxy proxy, View view) {
                calls.add("handler");
            }
        });

        button.performClick();

        assertEquals(Arrays.asList("handler", "original"), calls);
    }

    @Test
    public void failingHandlerStillLetsTheClickThrough() {
        Button button = buttonWithListener();
        ListenerHooks.attachClick(button, new ClickListenerProxy.ClickHandler() {
            @Override
            public void onViewClick(ClickListenerProxy proxy, View view) {
                throw new IllegalStateException("handler failed");
            }
        });

        // The handler's IllegalStateException does not come out of performClick, or the test would
        // fail here, and only the original listener records a call.
        button.performClick();

        assertEquals(Arrays.asList("original"), calls);
    }
}
