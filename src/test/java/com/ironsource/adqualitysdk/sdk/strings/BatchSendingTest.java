/*
 * Runs the controller's batch step against a local ad service started through AdServiceStandIn,
 * with the queue's rows kept in MemoryStore. Two events are queued under their ids beside an
 * unrelated row, and a BatchEventListener built on a LifecycleTracker is handed a batch of those
 * events. The test then idles the main looper and the EventStore handler's looper until only one
 * row remains. It expects the service to have received exactly that batch and only the unrelated
 * row to be left.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.AdServiceStandIn;

/**
 * The controller's batch step. EventSender's constructor names its thread by a hidden string, and
 * the queue's own store (KeyValueStore) and its key paths are hidden strings too, so the batch is
 * handed to the controller's listener as SendBatchTask hands it over, and the queue keeps its rows
 * in memory.
 */
@RunWith(RobolectricTestRunner.class)
public class BatchSendingTest {

    /** The queue's rows, in memory. */
    static final class MemoryStore extends EventStore {
        /**
         * The map is synchronized for single calls, and getValuesByKey also locks it while
         * iterating, since the store's handler thread and the test thread both use it.
         */
        final Map<String, String> rows = Collections.synchronizedMap(new HashMap<String, String>());

        @Override
        public void removeValue(String key) {
            rows.remove(key);
        }

        @Override
        public void putValue(String key, String value) {
            rows.put(key, value);
        }

        @Override
        public int countMatches(String key) {
            // Counts with no limit, since a limit of 0 means unlimited in getValuesByKey.
            return getValuesByKey(key, 0).size();
        }

        @Override
        public HashMap<String, String> getValuesByKey(String key, int limit) {
            HashMap<String, String> found = new HashMap<>();
            synchronized (rows) {
                for (Map.Entry<String, String> row : rows.entrySet()) {
                    // The key is a pattern in which each "*" matches any run of characters, and
                    // the rest is read as a regular expression; a positive limit stops collecting
                    // once that many rows are found, for example limit 2 over three matching rows
                    // returns two.
                    if (row.getKey().matches(key.replace("*", ".*")) && (limit <= 0 || found.size() < limit)) {
                        found.put(row.getKey(), row.getValue());
                    }
                }
            }
            return found;
        }
    }

    @Test
    public void aBatchTheAdServiceTakesLeavesTheQueue() throws Exception {
        AdServiceStandIn service = AdServiceStandIn.start();
        try {
            MemoryStore rows = new MemoryStore();
            ApiRequestDispatcher queue = new ApiRequestDispatcher("adquality", "events/", rows);
            EventPayload first = ApiRequestDispatcher.fromJson(new JSONObject().put("n", 1));
            EventPayload second = ApiRequestDispatcher.fromJson(new JSONObject().put("n", 2));
            // Rows are keyed by the same "events/" prefix given to the dispatcher plus each
            // payload's id, so they can be matched to the sent events.
            rows.putValue("events/" + first.getId(), "1");
            rows.putValue("events/" + second.getId(), "2");
            // This row belongs to no payload in the batch and must remain after the send.
            rows.putValue("events/later", "3");
            LifecycleTracker tracker = new LifecycleTracker(RuntimeEnvironment.getApplication(), null, queue,
                    new BatchSender(), service.url() + "batches", 10, 60000L);
            JSONArray events = new JSONArray().put(first.getPayload()).put(second.getPayload());
            JSONObject batch = new JSONObject().put("events", events);

            // The tracker is passed twice, as the one the listener works for and as the listener's
            // second collaborator.
            new BatchEventListener(tracker, events, Arrays.asList(first, second), tracker).onEventGenerated(batch);
            Looper store = EventStore.getHandler().getLooper();
            // Waits at most 500 rounds of 10 ms; removal happens on the store's looper, so both
            // loopers are idled each round.
            for (int i = 0; i < 500 && rows.rows.size() != 1; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
                shadowOf(store).idle();
            }

            // The service must have received exactly one body, the batch as built here.
            assertEquals(Collections.singletonList(batch.toString()), service.batches());
            assertEquals(Collections.singleton("events/later"), rows.rows.keySet());
        } finally {
            service.stop();
        }
    }
}
