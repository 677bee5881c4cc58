/*
 * Turns event payloads into store paths and queues the work on them onto the handler that
 * EventStore.getHandler() returns. Each instance holds a base URL, a base path, an EventStore and
 * a queue limit fixed at 10000. Request paths are the base path followed by a payload id, and full
 * paths are the base path followed by a caller's string. The public methods post FetchItemsTask,
 * UpdateRequestTask or ListRequestTask, or an inline send, and return at once. The package-level
 * static accessors let those tasks reach this instance's private state. Nearly every method also
 * updates the static counters callIndex and callCounter, which all instances share.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import java.util.List;

import org.json.JSONObject;

/*
 * Builds the paths for event payloads and posts the tasks that work on them.
 */
public final class ApiRequestDispatcher {
    // Control-flow counters; some states end in a deliberate exception.
    static int callIndex;
    /**
     * Placed between the two decoded fragments in buildUrl; it is not used in store paths.
     */
    private final String baseUrl;
    /**
     * The prefix that appendBasePath puts before both payload ids and task-supplied paths.
     */
    private final String basePath;
    static int callCounter = 1;
    /**
     * Package-visible; tasks reach it through storeOf to call send, submit and store.
     */
    final EventStore store;
    /**
     * Set only in the private constructor; UpdateRequestTask compares the store's pending count
     * against it.
     */
    private final int maxQueueSize;

    public ApiRequestDispatcher(String baseUrl, String basePath, EventStore store) {
        // Passes a dummy byte to the private constructor, so every instance gets the same 10000
        // limit.
        this(baseUrl, basePath, store, (byte) 0);
    }

    private ApiRequestDispatcher(String baseUrl, String basePath, EventStore store, byte unused) {
        this.basePath = basePath;
        maxQueueSize = 10000;
        this.baseUrl = baseUrl;
        this.store = store;
    }

    final String buildUrl() {
        // Joins a decoded prefix, baseUrl and a decoded suffix; intern() returns the pooled copy
        // of each fragment.
        String s = decode((char) (50941 - (ViewConfiguration.getTapTimeout() >> 16)), TextUtils.lastIndexOf("", '0') + 15, TextUtils.getTrimmedLength("")).intern() + baseUrl + decode((char) (2435 - Gravity.getAbsoluteGravity(0, 0)), KeyEvent.normalizeMetaState(0) + 1, 14 - (ViewConfiguration.getKeyRepeatDelay() >> 16)).intern();
        int step = callCounter + 125;
        callIndex = step % 128;
        if ((step % 2 != 0 ? 0 : 1) != 0) {
            return s;
        }
        int trap = 79 / 0;
        return s;
    }

    /**
     * Gives UpdateRequestTask the full URL, which it passes as the first argument to its log
     * calls.
     */
    static String urlOf(ApiRequestDispatcher dispatcher) {
        int step = callIndex + 65;
        callCounter = step % 128;
        int even = step % 2 == 0 ? 1 : 0;
        String url = dispatcher.buildUrl();
        if (even == 1) {
            int trap = 99 / 0;
        }
        int nextStep = callIndex + 1;
        callCounter = nextStep % 128;
        if ((nextStep % 2 == 0 ? 89 : 50) != 50) {
            ((ApiRequestDispatcher) null).baseHashCode();
            throw null;
        }
        return url;
    }

    /**
     * Exposes the private limit to UpdateRequestTask, which stores a payload only when the pending
     * count is at most this value.
     */
    static int maxQueueSizeOf(ApiRequestDispatcher dispatcher) {
        int index = callIndex;
        int step = index + 79;
        callCounter = step % 128;
        int parity = step % 2;
        int nextStep = index + 97;
        callCounter = nextStep % 128;
        if ((nextStep % 2 == 0 ? 0 : 1) != 0) {
            return dispatcher.maxQueueSize;
        }
        int trap = 94 / 0;
        return dispatcher.maxQueueSize;
    }

    /**
     * Gives deliverResult's task and UpdateRequestTask the path basePath + payload id.
     */
    static String requestPathOf(ApiRequestDispatcher dispatcher, EventPayload payload) {
        int step = callCounter + 83;
        callIndex = step % 128;
        int parity = step % 2;
        String path = dispatcher.buildRequestPath(payload);
        int nextStep = callCounter + 1;
        callIndex = nextStep % 128;
        int nextParity = nextStep % 2;
        return path;
    }

    /**
     * Exposes the store to the tasks this class posts.
     */
    static EventStore storeOf(ApiRequestDispatcher dispatcher) {
        int counter = callCounter;
        int step = counter + 41;
        callIndex = step % 128;
        int parity = step % 2;
        EventStore store = dispatcher.store;
        int nextStep = counter + 1;
        callIndex = nextStep % 128;
        int nextParity = nextStep % 2;
        return store;
    }

    private static char[] encodedChars = {};
    private static long decodeMask = 2252599322734213388L;

    // Decodes an obfuscated string from the character table.
    private static String decode(char n, int len, int done) {
        String s;
        // The loop counter is the shared static NumberTables.index, so the lock keeps concurrent
        // decodes from moving each other's index.
        synchronized (NumberTables.lock) {
            char[] temp = new char[len];
            NumberTables.index = 0;
            while (NumberTables.index < len) {
                // Each output char is the table entry at index + done, XORed with index *
                // decodeMask and with n, then cut to 16 bits.
                temp[NumberTables.index] = (char) (int) (encodedChars[NumberTables.index + done] ^ NumberTables.index * decodeMask ^ n);
                NumberTables.index++;
            }
            s = new String(temp);
        }
        return s;
    }

    /**
     * Used by ListRequestTask and UpdateRequestTask to turn a decoded name into basePath + name
     * before calling submit.
     */
    static String fullPathOf(ApiRequestDispatcher dispatcher, String path) {
        int step = callCounter + 109;
        callIndex = step % 128;
        if ((step % 2 != 0 ? 1 : 0) == 1) {
            dispatcher.appendBasePath(path);
            ((ApiRequestDispatcher) null).baseHashCode();
            throw null;
        }
        String fullPath = dispatcher.appendBasePath(path);
        int nextStep = callCounter + 65;
        callIndex = nextStep % 128;
        if ((nextStep % 2 != 0 ? 56 : 34) != 34) {
            ((ApiRequestDispatcher) null).baseHashCode();
            throw null;
        }
        return fullPath;
    }

    private String appendBasePath(String path) {
        // Plain Java concatenation: a null path gives basePath followed by the text "null", and an
        // empty path gives basePath alone.
        String s = basePath + path;
        int step = callIndex + 19;
        callCounter = step % 128;
        int parity = step % 2;
        return s;
    }

    /**
     * With basePath "q/" and a payload id "42", the result is "q/42".
     */
    private String buildRequestPath(EventPayload payload) {
        int i = callCounter + 3;
        callIndex = i % 128;
        int even = i % 2 != 0 ? 0 : 1;
        String id = appendBasePath(payload.getId());
        if (even != 1) {
            int d = 35 / 0;
        }
        int j = callIndex + 19;
        callCounter = j % 128;
        if ((j % 2 == 0 ? 9 : 55) == 9) {
            ((ApiRequestDispatcher) null).baseHashCode();
            throw null;
        }
        return id;
    }

    /**
     * Wraps the JSONObject in a new EventPayload; any parsing is left to that constructor.
     */
    public static EventPayload fromJson(JSONObject json) {
        EventPayload res = new EventPayload(json);
        int i = callIndex + 47;
        callCounter = i % 128;
        if ((i % 2 == 0 ? 20 : 87) != 87) {
            throw null;
        }
        return res;
    }

    /**
     * The send runs later on the handler thread, so this method returns before the store sees the
     * path.
     */
    public final void deliverResult(final EventPayload payload) {
        EventStore.getHandler().post(new Task() {
            @Override
            public final void run() {
                ApiRequestDispatcher.storeOf(ApiRequestDispatcher.this).send(ApiRequestDispatcher.requestPathOf(ApiRequestDispatcher.this, payload));
            }
        });
        int i = callIndex + 11;
        callCounter = i % 128;
        int parity = i % 2;
    }

    public final void requestItems(int limit, ApiRequestDispatcher.ItemsLoadedListener listener) {
        // FetchItemsTask gets the limit and the listener; this method does nothing else with them.
        EventStore.getHandler().post(new FetchItemsTask(this, limit, listener));
        int i1 = callCounter + 43;
        callIndex = i1 % 128;
        int parity = i1 % 2;
    }

    public final void submitUpdate(EventPayload payload, Task callback) {
        // The UpdateRequestTask posted here decides whether to store the payload and whether the
        // callback runs.
        EventStore.getHandler().post(new UpdateRequestTask(this, payload, callback));
        int i2 = callIndex + 75;
        callCounter = i2 % 128;
        if ((i2 % 2 == 0 ? 0 : 1) == 0) {
            throw null;
        }
    }

    public final void requestCount(ApiRequestDispatcher.QueueCountListener listener) {
        // ListRequestTask passes the count from store.submit to the listener on the main thread.
        EventStore.getHandler().post(new ListRequestTask(this, listener));
        int i3 = callIndex + 25;
        callCounter = i3 % 128;
        int parity = i3 % 2;
    }

    /**
     * Receives the int that EventStore.submit returns in ListRequestTask.
     */
    public interface QueueCountListener {
        void onQueueCount(int queued);
    }

    public interface ItemsLoadedListener {
        void onItemsLoaded(List<EventPayload> payloads);
    }

    private int baseHashCode() {
        return super.hashCode();
    }
}
