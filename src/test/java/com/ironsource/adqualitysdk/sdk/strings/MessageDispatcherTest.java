/*
 * Checks that MessageDispatcher delivers an Intent only to the receivers registered for its
 * action, and that it delivers it later on the main looper. getInstance is given the Robolectric
 * application; send queues the message and returns true, and no receiver is reached until the test
 * idles the main looper. Both receivers are unregistered in a finally block, so a failed assertion
 * still leaves neither one registered on the dispatcher.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The local broadcast EventBroadcaster sends through. (EventBroadcaster.sendBroadcast itself names
 * its extra by a hidden string, so the message here is sent to the dispatcher directly.)
 */
@RunWith(RobolectricTestRunner.class)
public class MessageDispatcherTest {

    /**
     * Receiver that appends the event string extra of each Intent it gets to the given list;
     * giving each receiver its own list shows which ones were reached.
     */
    private static BroadcastReceiver recorder(final List<String> received) {
        return new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received.add(intent.getStringExtra("event"));
            }
        };
    }

    @Test
    public void aLocalMessageReachesTheReceiversOfItsActionOnTheMainThread() {
        MessageDispatcher dispatcher = MessageDispatcher.getInstance(RuntimeEnvironment.getApplication());
        List<String> received = new ArrayList<>();
        List<String> elsewhere = new ArrayList<>();
        BroadcastReceiver receiver = recorder(received);
        BroadcastReceiver other = recorder(elsewhere);
        // Two receivers on different actions; only the one whose filter matches the sent action
        // should get the message.
        dispatcher.registerReceiver(receiver, new IntentFilter("adquality.test.EVENT"));
        dispatcher.registerReceiver(other, new IntentFilter("adquality.test.OTHER"));
        try {
            // send returns true, yet the list is still empty immediately afterwards, so delivery
            // is posted and does not happen inside send.
            assertTrue(dispatcher.send(new Intent("adquality.test.EVENT").putExtra("event", "{\"n\":1}")));
            assertEquals(Collections.emptyList(), received);

            // Running the main looper's queue delivers the posted message.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(Collections.singletonList("{\"n\":1}"), received);
            // The receiver registered for OTHER never sees the EVENT intent.
            assertEquals(Collections.emptyList(), elsewhere);
        } finally {
            dispatcher.unregisterReceiver(receiver);
            dispatcher.unregisterReceiver(other);
        }
    }
}
