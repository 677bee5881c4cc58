/*
 * Queues event processing and batch sending onto a background thread that each sender owns, and
 * builds the JSON envelope that every outgoing event or batch carries. postEvent, track and
 * trackEvent post a ProcessEventTask, and sendBatch posts a SendBatchTask, to the same Handler, so
 * the work runs one task at a time in posting order. Those tasks call back into buildJson and the
 * static counter helpers here. buildJson adds timing, name, type, a send index and, when asked,
 * the last touch report to the device data from DeviceInfoCollector. The static stateCounter and
 * lastState are shared by every instance, and their parity picks branches in several methods.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class EventSender extends DeviceInfoCollector {
    private static char[] decodeTable = {};
    private static char decodeKeyA = (char)38480;
    private static char decodeKeyB = (char)49;
    private static char decodeKeyC = (char)13765;
    private static char decodeKeyD = (char)54097;
    // Call counters; their parity selects the branches taken below
    static int stateCounter = 1;
    static int lastState = 0;
    /**
     * Bound to the looper of this sender's own HandlerThread, so every task posted through it runs
     * there, one after another.
     */
    private Handler handler;
    private String eventName;
    private int eventType;
    /**
     * Read by currentIndex for the outgoing index field. incrementSentCount raises it or resets
     * it, and a value of 0 is reported as 1.
     */
    int sentCount;
    /**
     * Per-event sequence number that starts at 1. ProcessEventTask reads it with getEventIndex
     * before calling incrementEventIndex, so the first event gets 1.
     */
    int eventIndex;
    private EventListener eventListener;


    EventSender(Context context, AppSettings appSettings, int eventType, String eventName, long nanoseconds) {
        super(context, appSettings, nanoseconds);
        this.eventType = eventType;
        this.sentCount = 0;
        this.eventIndex = 1;
        this.eventName = eventName;
        // The thread is started before its looper is requested, because HandlerThread.getLooper
        // returns null for a thread that was not started.
        final String threadName = decodeKeyed("", true, new int[] {});
        HandlerThread handlerThread = new HandlerThread(threadName.intern());
        handlerThread.start();
        this.handler = new Handler(handlerThread.getLooper());
    }

    /* ---------------------- Public methods ---------------------- */

    public final synchronized void postEvent(String eventName, JSONObject udInput, JSONObject extra, boolean includeMeta, EventListener eventListener) {
        // Only queues the work and does not wait for it; the JSON is built later on the sender's
        // thread.
        this.handler.post(new ProcessEventTask(this, eventName, udInput, extra, includeMeta, eventListener));
        lastState = (stateCounter + 61) % 128;
    }

    public final void sendBatch(JSONArray batch, boolean includeMeta, EventListener eventListener) {
        // Uses the same queue as postEvent, so a batch runs only after every event posted before
        // it has been processed.
        this.handler.post(new SendBatchTask(this, includeMeta, batch, eventListener));
        int next = lastState + 85;
        stateCounter = next % 128;
        if (next % 2 == 0) {
            // Throws ArithmeticException when this branch is taken
            int failure = 66 / 0;
        }
    }

    // The listener of the events the SDK tracks on its own (track, trackEvent): the controller's.
    final void setEventListener(EventListener eventListener) {
        this.eventListener = eventListener;
    }

    // Tracks one event of that name for each of the data objects.
    public final void track(String eventName, List<JSONObject> events) {
        // Posts one task per object, and the tasks are processed in list order; an empty list
        // posts nothing.
        for (JSONObject data : events) {
            postEvent(eventName, data, null, false, this.eventListener);
        }
    }

    // Tracks an event of that name with no data of its own.
    public final void trackEvent(String eventName) {
        postEvent(eventName, new JSONObject(), null, false, this.eventListener);
    }

    @Override
    public final JSONObject buildJson(JSONObject extra, boolean cache, boolean withDeviceInfo, boolean withConnectionDetails) throws JSONException {
        long time;
        long elapsedTime;
        // Both clocks are read together under the instance lock so the wall-clock value and the
        // elapsed value describe the same moment, which keeps the offset computed below
        // consistent.
        synchronized (this) {
            time = SecureUtils.getCalendarTimeMillis();
            elapsedTime = SecureUtils.getElapsedRealtime();
        }

        JSONObject json = super.buildJson(extra, cache, withDeviceInfo, withConnectionDetails);
        try {
            // Any timestamp that super.buildJson wrote is taken out here and, when present,
            // becomes the event's own time.
            final String tsKey = StringDecoder.decodedString6;
            long eventTs = json.optLong(tsKey);
            json.remove(tsKey);

            // With a stored timestamp, the send time and send elapsed time are kept under their
            // own keys, and the main pair is moved back to the event. For example, time 10000,
            // eventTs 9000 and elapsed 5000 give time 9000 and elapsed 4000. A missing timestamp
            // makes optLong return 0, and then the current clocks are kept.
            if (eventTs != 0) {
                long adjustedElapsedTime = elapsedTime - (time - eventTs);
                json.put(decodeString("", TextUtils.indexOf("", '0') + 4).intern(), time);
                long uptimeMillis = SystemClock.uptimeMillis();
                json.put(decodeString("", (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 2).intern(), elapsedTime);
                time = eventTs;
                elapsedTime = adjustedElapsedTime;
            }
            json.put(decodeKeyed("", true, new int[] {}).intern(), time);
            json.put(decodeKeyed("", true, new int[] {}).intern(), elapsedTime);
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            json.put(decodeString("", 3 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)).intern(), this.eventName);
            json.put(decodeString("", 3 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern(), this.eventType);
            // currentIndex reports sentCount, substituting 1 for 0.
            json.put(decodeKeyed("", false, new int[] {}).intern(), currentIndex());

            // The boolean flag is added only while ConfigManager reports enabled; otherwise the
            // key is absent rather than false.
            if (ConfigManager.getInstance().isEnabled()) {
                float length = PointF.length(0.0F, 0.0F);
                json.put(decodeString("", 4 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)).intern(), true);
            }
            // The touch report is attached only for callers that ask for device info.
            // ProcessEventTask passes true and SendBatchTask passes false.
            if (withDeviceInfo) {
                putSettings(json);
            }
        } catch (JSONException exception) {
            AdQualityLogger.logErrorDetailed(decodeKeyed("", true, new int[] {}).intern(),
                    decodeString("", 24 - Color.alpha(0)).intern(), exception);
        }
        return json;
    }

    /**
     * Returns eventIndex as it was and advances it only when lastState + 11 is odd. For example,
     * lastState 0 gives 11, so the index moves from 1 to 2, while lastState 1 gives 12 and leaves
     * the index unchanged. Both static counters are updated on the way.
     */
    static int incrementEventIndex(EventSender eventSender) {
        int next = lastState + 11;
        int counter = next % 128;
        stateCounter = counter;
        int index = eventSender.eventIndex;
        if (next % 2 != 0) {
            eventSender.eventIndex = index + 1;
        } else {
            eventSender.eventIndex = index + 0;
        }
        counter += 9;
        lastState = counter % 128;
        return index;
    }

    /**
     * Returns sentCount as it was. When stateCounter + 59 is even the count grows by one, and when
     * it is odd the count is reset to 0. With stateCounter 1 the sum is 60, so 0 becomes 1.
     */
    static int incrementSentCount(EventSender eventSender) {
        int next = stateCounter + 59;
        lastState = next % 128;
        int count = eventSender.sentCount;
        if (next % 2 != 0) {
            eventSender.sentCount = count * 0;
        } else {
            eventSender.sentCount = count + 1;
        }
        return count;
    }

    /**
     * Reads eventIndex without changing it; only lastState is touched.
     */
    static int getEventIndex(EventSender eventSender) {
        int counter = stateCounter;
        lastState = (counter + 123) % 128;
        int index = eventSender.eventIndex;
        lastState = (counter + 11) % 128;
        return index;
    }

    /* ---------------------- Private methods ---------------------- */

    private synchronized void putSettings(JSONObject json) {
        stateCounter = (lastState + 17) % 128;
        LastTouch windowState = OverlayManager.getInstance().getState();
        JSONObject sampleWindow = JsonArrayHelper.buildReport(windowState.getTouchX(), windowState.getTouchY(), windowState.getDownMillis(), windowState.getEventMillis());
        try {
            final String windowStateKey = decodeString("", (ViewConfiguration.getDoubleTapTimeout() >> 16) + 9);
            json.put(windowStateKey.intern(), sampleWindow);
        } catch (JSONException exception) {
            AdQualityLogger.logErrorDetailed(decodeKeyed("", true, new int[] {}).intern(),
                    decodeKeyed("", true, new int[] {}).intern(), exception);
            return;
        }
        lastState = (stateCounter + 107) % 128;
    }

    /**
     * Returns sentCount when it is non-zero and 1 otherwise, so a sender that has counted nothing
     * still reports 1. Only the zero path changes the static counters.
     */
    private int currentIndex() {
        int n = this.sentCount;
        if (n != 0) {
            return n;
        }
        lastState = (stateCounter + 31) % 128;
        stateCounter = (lastState + 125) % 128;
        return 1;
    }

    /**
     * Receives a finished event JSON. The tasks keep it in their listener field, and each task is
     * handed to the delivery step on the main thread.
     */
    public interface EventListener {
        void onEventGenerated(JSONObject event);
    }


    /**
     * Decodes input two chars at a time. Each pair goes through sixteen rounds, and each round
     * subtracts from one char a mix of the other char, that char shifted left by 4 and right by 5,
     * and two of the four key chars; delta drops by 40503 per round. Only the first limit chars
     * are returned. Each step reads index and index + 1, so the input length must be even. The
     * shared CharDecodeState index is guarded by its lock.
     */
    private static String decodeString(String input, int limit) {
        char[] data = input == null ? (char[]) null : input.toCharArray();
        CharDecodeState s = CharDecodeState.lock;
        synchronized (s) {
            char[] hex = new char[data.length];
            CharDecodeState.index = 0;
            char[] block = new char[2];
            while (CharDecodeState.index < data.length) {
                block[0] = data[CharDecodeState.index];
                block[1] = data[CharDecodeState.index + 1];
                int delta = 58224;
                for (int i = 0; i < 16; i++) {
                    block[1] -= ((block[0] + delta) ^ ((block[0] << 4) + decodeKeyA) ^ ((block[0] >>> 5) + decodeKeyC));
                    block[0] -= ((block[1] + delta) ^ ((block[1] << 4) + decodeKeyD) ^ ((block[1] >>> 5) + decodeKeyB));
                    delta -= 40503;
                }
                hex[CharDecodeState.index] = block[0];
                hex[CharDecodeState.index + 1] = block[1];
                CharDecodeState.index += 2;
            }
            return new String(hex, 0, limit);
        }
    }

    /**
     * Takes k[1] chars from decodeTable starting at k[0]. With a keymap, each char is doubled,
     * plus 1 where the keymap byte is 1, minus the previous result. The chars are then rotated
     * left by k[3] places (ABCDE with offset 2 becomes CDEAB), reversed when reverse is set, and
     * lowered by k[2] when k[2] is positive.
     */
    private static String decodeKeyed(String input , boolean reverse, final int[] k)  {
        try {
            byte[] keymap = input == null ? (byte[]) null : input.getBytes("");
            DecodeState s = DecodeState.lock;
            synchronized (s) {
                int i = k[0];
                int n = k[1];
                int state = k[2];
                int offset = k[3];
                char[] chars = decodeTable;
                char[] out = new char[n];
                System.arraycopy(chars, i, out, 0, n);
                if (keymap != null) {
                    char[] copy = new char[n];
                    char last = 0;
                    DecodeState.index = 0;
                    while (DecodeState.index < n) {
                        if (1 == keymap[DecodeState.index]) {
                            copy[DecodeState.index] = (char) (1 + (out[DecodeState.index] << 1) - last);
                        } else {
                            copy[DecodeState.index] = (char) ((out[DecodeState.index] << 1) - last);
                        }
                        last = copy[DecodeState.index];
                        DecodeState.index++;
                    }
                    out = copy;
                }
                if (offset > 0) {
                    char[] copy = new char[n];
                    System.arraycopy(out, 0, copy, 0, n);
                    System.arraycopy(copy, 0, out, n - offset, offset);
                    System.arraycopy(copy, offset, out, 0, n - offset);
                }
                if (reverse) {
                    char[] xorKeyed = new char[n];
                    DecodeState.index = 0;
                    while (DecodeState.index < n) {
                        xorKeyed[DecodeState.index] = out[n - DecodeState.index - 1];
                        DecodeState.index++;
                    }
                    out = xorKeyed;
                }
                if (state > 0) {
                    DecodeState.index = 0;
                    while (DecodeState.index < n) {
                        out[DecodeState.index] = (char) (out[DecodeState.index] - k[2]);
                        DecodeState.index++;
                    }
                }
                return new String(out);
            }
        } catch (Throwable throwable) {
            // Any failure, including a checked one, leaves unwrapped through sneakyThrow, so
            // callers need no throws clause.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows the given throwable unchanged, checked or not
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
