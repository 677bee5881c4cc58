/*
 * Runs on the EventStore handler to store one payload's JSON, but only while the store's queue has
 * room. It first submits a decoded path through ApiRequestDispatcher.fullPathOf and takes the
 * returned pending count. If that count is at most maxQueueSizeOf, it builds the payload's request
 * path, serializes the payload, logs it and stores the JSON under that path. An empty path or a
 * JSONException returns early, so neither the store nor the callback is reached. A full queue
 * skips storing but still runs the callback, which HandlerDispatcher.runOnMain moves to the main
 * thread.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import org.json.JSONException;

final class UpdateRequestTask extends Task {
    private static long decodeMask = -2181314917347381994L;
    /**
     * These three fields are set once by the constructor and read only in run.
     */
    private ApiRequestDispatcher dispatcher;
    private EventPayload payload;
    private Task callback;
    private static int callIndex;
    private static char[] encodedChars = {};
    private static int callCounter = 1;

    UpdateRequestTask(ApiRequestDispatcher disp, EventPayload payload, Task callback) {
        super();
        this.dispatcher = disp;
        this.payload = payload;
        this.callback = callback;
    }

    // Decodes an obfuscated string from the character table.
    private static String decode(char n, int len, int count) {
        String s;
        // Holds the same lock as ApiRequestDispatcher.decode because both use the static
        // NumberTables.index as their loop counter.
        synchronized (NumberTables.lock) {
            char[] r = new char[len];
            NumberTables.index = 0;
            while (NumberTables.index < len) {
                r[NumberTables.index] = (char) (int) (encodedChars[NumberTables.index + count] ^ NumberTables.index * decodeMask ^ n);
                NumberTables.index++;
            }
            s = new String(r);
        }
        return s;
    }

    @Override
    public final void run() {
        // The submit result is used only as the count compared with the queue limit.
        int pending = ApiRequestDispatcher.storeOf(this.dispatcher).submit(ApiRequestDispatcher.fullPathOf(this.dispatcher, decode((char) (64490 - (ViewConfiguration.getScrollDefaultDelay() >> 16)), KeyEvent.keyCodeFromString("") + 1, ExpandableListView.getPackedPositionGroup(0L)).intern()));
        int maxQueueSize = ApiRequestDispatcher.maxQueueSizeOf(this.dispatcher);
        int n = 48;
        int zero = 0;
        // With the limit of 10000, a count of 10000 still stores the payload, while 10001 skips to
        // the callback.
        if (pending <= maxQueueSize) {
            String id = ApiRequestDispatcher.requestPathOf(this.dispatcher, this.payload);
            // TextUtils.isEmpty is true for both null and "", so a payload whose id gives an empty
            // path is logged and dropped.
            if (TextUtils.isEmpty(id)) {
                int n2 = callIndex + 59;
                callCounter = n2 % 128;
                int parity = n2 % 2;
                String url = ApiRequestDispatcher.urlOf(this.dispatcher);
                char key = (char) TextUtils.indexOf("", "", 0);
                int length = KeyEvent.getDeadChar(0, 0) + 12;
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                AdQualityLogger.logDebugOptional(url, decode(key, length, zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1).intern(), decode((char) (ImageFormat.getBitsPerPixel(0) + 1), 45 - (ViewConfiguration.getScrollBarSize() >> 8), (android.os.Process.myTid() >> 22) + 13).intern(), true);
                // Returns before the callback block, so the caller's callback does not run in this
                // case.
                return;
            }
            String json;
            try {
                json = this.payload.toJson().toString();
            } catch (JSONException e) {
                // A payload that cannot be serialized is dropped with no log, no store call and no
                // callback.
                return;
            }
            String url = ApiRequestDispatcher.urlOf(this.dispatcher);
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            String tag = decode((char) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) - 1), 12 - TextUtils.indexOf("", ""), 1 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern();
            String type = decode((char) TextUtils.indexOf("", ""), 15 - (ViewConfiguration.getScrollBarSize() >> 8), 57 - TextUtils.lastIndexOf("", '0')).intern();
            // Logs the URL, the two decoded labels and the JSON before the store write.
            AdQualityLogger.logDebugWithCheck(url, tag, type, json, true);
            // The request path is the key, so two payloads with the same id are stored under the
            // same path.
            ApiRequestDispatcher.storeOf(this.dispatcher).store(id, json);
        }
        Task next = this.callback;
        // A null callback is skipped; otherwise it runs on the main thread, not on this handler.
        if ((next != null ? 1 : zero) == 1) {
            HandlerDispatcher.runOnMain(next);
            int n3 = callCounter + 93;
            callIndex = n3 % 128;
            int parity = n3 % 2;
        }
        int n4 = callIndex + 123;
        callCounter = n4 % 128;
        if ((n4 % 2 != 0 ? 6 : n) != 6) {
            ((UpdateRequestTask) null).baseHashCode();
            throw null;
        }
    }

    private int baseHashCode() {
        return super.hashCode();
    }
}
