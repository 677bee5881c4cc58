/*
 * Runs on an EventSender's handler thread to turn one tracked event into the final event JSON and
 * hand it to the main thread. execute numbers the event from the sender's counters and copies the
 * caller's data. It adds the name, the index and an event type taken from extra or from a default.
 * It then lets EventSender.buildJson wrap the result and posts a DeliverEventTask with it. The
 * static counters here belong to this class and only steer which branches run.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import android.text.TextUtils;

import org.json.JSONObject;

final class ProcessEventTask extends Task {
    private EventSender eventSender;
    private JSONObject udInput;
    private JSONObject extra;
    private String name;
    private boolean includeMeta;
    private static char[] decodeTable = {};
    /**
     * Kept on the task, which is handed whole to DeliverEventTask.
     */
    final EventSender.EventListener listener;
    private static int stateCounter = 1;
    private static int lastState  = 0;


    ProcessEventTask(EventSender eventSender, String eventName, JSONObject udInput, JSONObject extra, boolean cache, EventSender.EventListener listener) {
        this.eventSender = eventSender;
        this.name = eventName;
        this.udInput = udInput;
        this.extra = extra;
        // The constructor's cache flag is stored as includeMeta and later passed as buildJson's
        // cache argument.
        this.includeMeta = cache;
        this.listener = listener;
    }

    /* ---------------------- Inherited methods ---------------------- */

    @Override
    public final void execute() throws Exception {
        // Events with this one decoded name also move the sender's sentCount, and later ask
        // buildJson for connection details.
        if (this.name.equals(decodeKeyed("", false, new int[] {}).intern())) {
            lastState = (stateCounter + 89) % 128;
            EventSender.incrementSentCount(this.eventSender);
            lastState = (stateCounter + 17) % 128;
        }

        // The index is read before it is advanced, so this event carries the value the sender held
        // when the task ran. Tasks of one sender run one at a time on its thread, so the read and
        // the update of one task do not interleave with another task's.
        int eventIndex = EventSender.getEventIndex(this.eventSender);
        EventSender.incrementEventIndex(this.eventSender);
        // Keys are added to the object returned by JsonArrayHelper.copy(udInput), not to udInput
        // itself.
        JSONObject json = JsonArrayHelper.copy(this.udInput);
        json.put(decodeKeyed("", true, new int[] {}).intern(), this.name);
        json.put(decodeKeyed("", false, new int[] {}).intern(), eventIndex);
        String eventType = decodeKeyed("", true, new int[] {}).intern();
        JSONObject extra = this.extra;
        // extra may override the event type through the decodedString1 key. The decodedString48
        // value is carried across as well; when extra lacks it, optString yields null, and
        // org.json's put with a null value removes the key.
        if (extra != null) {
            int next = stateCounter + 71;
            lastState = next % 128;
            final String eventTypeKey = StringDecoder.decodedString1;
            if (next % 2 != 0) {
                extra.optString(eventTypeKey);
                json.put(StringDecoder.decodedString48, this.extra.optString(StringDecoder.decodedString48, null));
                throw null;
            }
            eventType = extra.optString(eventTypeKey);
            json.put(StringDecoder.decodedString48, this.extra.optString(StringDecoder.decodedString48, null));
        }
        // An empty type, from a missing key or an empty value in extra, falls back to one of two
        // decoded defaults chosen by the parity of lastState + 13.
        if (TextUtils.isEmpty(eventType)) {
            int next = lastState + 13;
            stateCounter = next % 128;
            if (next % 2 == 0) {
                eventType = decodeKeyed("", true, new int[] {}).intern();
            } else {
                eventType = decodeKeyed("", false, new int[] {}).intern();
            }
        }
        json.put(StringDecoder.decodedString2, eventType);
        // decodedString3 is filled only when the caller's data lacks it, so a supplied value
        // survives, while decodedString2 is always overwritten.
        if (!json.has(StringDecoder.decodedString3)) {
            json.put(StringDecoder.decodedString3, eventType);
        }
        // buildJson runs here on the sender thread with device info switched on, and only its
        // result is passed to the main thread inside DeliverEventTask.
        HandlerDispatcher.runOnMain(new DeliverEventTask(this,
                this.eventSender.buildJson(json, this.includeMeta, true, this.name.equals(decodeKeyed("", false, new int[] {}).intern()))));
    }

    /* ---------------------- Private methods ---------------------- */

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
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows the given throwable unchanged, checked or not
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
