/*
 * Runs on an EventSender's handler thread to wrap an already collected array of events in one
 * envelope and pass it to the main thread. execute asks the sender for a base object without
 * device info or connection details, stores the batch array in it under a decoded key and posts a
 * DeliverBatchTask. decodeMixed produces that key and the log texts from shared static tables
 * under the CryptoState lock.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class SendBatchTask extends Task {
    private boolean includeMeta;
    private EventSender eventSender;
    private JSONArray batch;
    final EventSender.EventListener listener;
    private static byte[] decodeByteTable = {};
    private static short[] decodeShortTable;
    private static int decodeOffset = 60;
    private static int decodeMagic = 1431665166;
    private static int decodeIndex = -1921438445;
    private static int decodeIndexStateCounter = 1;
    private static int decodeIndexLastState = 0;

    SendBatchTask(EventSender eventSender, boolean cache, JSONArray batch, EventSender.EventListener listener) {
        this.eventSender = eventSender;
        this.includeMeta = cache;
        this.batch = batch;
        this.listener = listener;
    }

    /* ---------------------- Inherited methods ---------------------- */

    @Override
    public final void execute() throws Exception {
        decodeIndexLastState = (decodeIndexStateCounter + 73) % 128;
        // Device info and connection details are both switched off for a batch, unlike single
        // events, which ask for device info.
        JSONObject baseJson = this.eventSender.buildJson(null, this.includeMeta, false, false);
        try {
            final String eventsKey = decodeMixed((short) (KeyEvent.getMaxKeyCode() >> 16),
                    1921438445 - (ViewConfiguration.getWindowTouchSlop() >> 8),
                    -1431665065 - View.resolveSizeAndState(0, 0, 0),
                    (byte) (-84 - ExpandableListView.getPackedPositionType(0L)),
                    (ViewConfiguration.getScrollDefaultDelay() >> 16) - 61);
            // The array object itself is stored in the envelope, not a copy of it.
            baseJson.put(eventsKey.intern(), this.batch);
        } catch (JSONException exception) {
            AdQualityLogger.logErrorDetailed(decodeMixed((short) View.getDefaultSize(0, 0),
                    1921438451 - KeyEvent.getDeadChar(0, 0),
                    -1431665101 - Color.blue(0),
                    (byte) (TextUtils.indexOf("", "", 0, 0) + 74),
                    (ViewConfiguration.getTapTimeout() >> 16) - 61).intern(),
                    decodeMixed((short) Color.argb(0,0,0,0),
                            (ViewConfiguration.getScrollBarSize() >> 8) + 1921438474,
                            TextUtils.lastIndexOf("", '0') - 1431665096,
                            (byte) (30 - View.resolveSizeAndState(0, 0, 0)),
                            (ViewConfiguration.getJumpTapTimeout() >> 16) - 61).intern(), exception);
        }

        HandlerDispatcher.runOnMain(new DeliverBatchTask(this, baseJson));
        int next = decodeIndexLastState + 3;
        decodeIndexStateCounter = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    /* ---------------------- Private methods ---------------------- */

    private static String decodeMixed(short k, int start, int count, byte param, int count2) {
        CryptoState s = CryptoState.lock;
        synchronized (s) {
            StringBuilder res = new StringBuilder();
            int size;
            int k2 = decodeOffset + count2;
            if (decodeOffset + count2 == -1) {
                size = 1;
            } else {
                size = 0;
            }

            if (size != 0) {
                if (decodeByteTable != null) {
                    k2 = (byte) (decodeByteTable[decodeIndex + start] + decodeOffset);
                } else {
                    k2 = (short) (decodeShortTable[decodeIndex + start] + decodeOffset);
                }
            }

            if (k2 > 0) {
                // Reading starts at the last entry of the range and walks backward, one entry for
                // each char after the first.
                CryptoState.index = (start + (k2 - 2) + decodeIndex + size);

                CryptoState.key = param;
                CryptoState.current = (char) (count + decodeMagic);
                res.append(CryptoState.current);
                CryptoState.previous = CryptoState.current;
                CryptoState.counter = 1;
                while (CryptoState.counter < k2) {
                    if (decodeByteTable != null) {
                        CryptoState.current = (char) (CryptoState.previous + ((byte) (decodeByteTable[CryptoState.index--] + k) ^ CryptoState.key));
                    } else {
                        CryptoState.current = (char) (CryptoState.previous + ((short) (decodeShortTable[CryptoState.index--] + k) ^ CryptoState.key));
                    }
                    res.append(CryptoState.current);
                    CryptoState.previous = CryptoState.current;
                    CryptoState.counter++;
                }
            }
            return res.toString();
        }
    }

}
