/*
 * Posts a task to the worker thread each time an activity moves to the foreground or background;
 * each task carries this callback, whose tracker it uses, and the activity. The activity details
 * sent with events are built here as a JSONObject holding the activity's class name. Keys and log
 * texts are decoded at run time by a private block decoder that shares scratch state with other
 * decoders through BlockDecoder's lock.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import android.app.Activity;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import org.json.JSONException;
import org.json.JSONObject;

final class AppVisibilityCallback implements ActivityCallback {
    static int branchState = 1;
    static int branchSeed;
    private static char keyWord1 = '\u8a1d';
    private static char keyWord2 = '\ue0e2';
    private static char keyWord3 = '\u8efa';
    private static char keyWord0 = '\u0f82';
    /**
     * Package-visible so the posted event tasks send their events through this same tracker.
     */
    final LifecycleTracker tracker;

    AppVisibilityCallback(final LifecycleTracker tracker) {
        this.tracker = tracker;
    }

    // TEA-style block decryption of an obfuscated string, two chars per block.
    private static String decrypt(final String data, final int length) {
        char[] input = data != null ? data.toCharArray() : null;
        String result;
        // BlockDecoder.index is static scratch shared with other decoders, so the whole decode
        // runs under BlockDecoder.lock to keep concurrent calls from moving each other's position.
        synchronized (BlockDecoder.lock) {
            char[] output = new char[input.length];
            BlockDecoder.index = 0;
            char[] block = new char[2];
            // Each pass undoes one two-char block over 16 rounds and reads index and index + 1, so
            // the input length must be even.
            while (BlockDecoder.index < input.length) {
                block[0] = input[BlockDecoder.index];
                block[1] = input[BlockDecoder.index + 1];
                // The round sum restarts for every block and drops by the same step after each
                // round, so each block decodes without regard to the others.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    char second = block[1];
                    char first = block[0];
                    char newSecond = (char) (second - (first + sum ^ (first << 4) + keyWord2 ^ (first >>> 5) + keyWord3));
                    block[1] = newSecond;
                    int mixed = newSecond + sum ^ (newSecond << 4) + keyWord0;
                    block[0] = (char) (first - ((newSecond >>> 5) + keyWord1 ^ mixed));
                    sum -= 40503;
                }
                output[BlockDecoder.index] = block[0];
                output[BlockDecoder.index + 1] = block[1];
                BlockDecoder.index += 2;
            }
            // Only the first length decoded chars form the result, so length may not exceed the
            // input length.
            result = new String(output, 0, length);
        }
        return result;
    }

    static JSONObject buildActivityInfo(final Activity activity) {
        JSONObject info = new JSONObject();
        int fallback = 0;
        putName: {
            try {
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                // On a JSONException the error is logged and the object comes back without the
                // class name, so the caller still gets a JSONObject.
                info.put(decrypt("", (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 7).intern(), activity.getClass().getName());
            } catch (JSONException e) {
                AdQualityLogger.logError(decrypt("", (ViewConfiguration.getKeyRepeatDelay() >> 16) + 9).intern(), decrypt("", (ViewConfiguration.getKeyRepeatDelay() >> 16) + 26).intern());
                break putName;
            }
            int step = branchSeed + 121;
            branchState = step % 128;
            int stepParity = step % 2;
        }
        int next = branchState + 43;
        branchSeed = next % 128;
        if ((next % 2 == 0 ? 1 : fallback) == 0) {
            throw null;
        }
        return info;
    }

    static JSONObject activityInfoOf(final Activity activity) {
        int next = branchSeed + 123;
        branchState = next % 128;
        int parity = next % 2;
        // BackgroundEventTask gets its event payload through this call.
        JSONObject info = buildActivityInfo(activity);
        int after = branchState + 111;
        branchSeed = after % 128;
        if ((after % 2 != 0 ? 1 : 0) != 0) {
            throw null;
        }
        return info;
    }

    @Override
    public final void onForeground(final Activity activity) {
        // Only posts the work, so the lifecycle callback returns at once and the event is built
        // and sent on the worker thread.
        HandlerDispatcher.runOnWorker(new ForegroundEventTask(this, activity));
        int next = branchSeed + 99;
        branchState = next % 128;
        if ((next % 2 == 0 ? 75 : 88) == 75) {
            ((AppVisibilityCallback) null).superHashCode();
            throw null;
        }
    }

    @Override
    public final void onBackground(final Activity activity) {
        // The same hand-off as onForeground, with the background task, which notifies
        // AdQualityRegistry before it sends its event.
        HandlerDispatcher.runOnWorker(new BackgroundEventTask(this, activity));
        int next = branchState + 41;
        branchSeed = next % 128;
        if ((next % 2 != 0 ? 0 : 1) != 1) {
            int failure = 73 / 0;
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
