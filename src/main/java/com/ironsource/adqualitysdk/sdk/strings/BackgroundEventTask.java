/*
 * Runs on the worker thread when an activity goes to the background. It first tells the
 * AdQualityRegistry singleton about a decoded event name, then sends a second decoded event
 * through the owning AppVisibilityCallback's tracker, with the activity details from
 * activityInfoOf. Its strings come from a private table decoder that locks TableDecoder, whose
 * static index and length are shared scratch.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import java.io.UnsupportedEncodingException;

final class BackgroundEventTask extends Task {
    /**
     * readBytes and readChars choose which input decrypt reads: the bytes string when readBytes is
     * set, else the chars string when readChars is set, else the int codes.
     */
    private static boolean readBytes = true;
    private static int branchSeed;
    private static int branchState = 1;
    private static boolean readChars = true;
    /**
     * Subtracted from each table entry to give the output char.
     */
    private static int charOffset = 285;
    private static char[] charTable = {};
    private AppVisibilityCallback owner;
    private Activity activity;

    BackgroundEventTask(final AppVisibilityCallback owner, final Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    // Decodes an obfuscated string by looking up its codes, last to first, in the character table.
    private static String decrypt(final int shift, final String chars, final int[] codes, final String bytes) throws UnsupportedEncodingException {
        byte[] byteData = bytes != null ? bytes.getBytes("") : null;
        char[] charData = chars != null ? chars.toCharArray() : null;
        String result;
        // TableDecoder's static index and length are shared with other decoders, so the decode
        // runs entirely under its lock.
        synchronized (TableDecoder.lock) {
            char[] table = charTable;
            int offset = charOffset;
            if (readBytes) {
                char[] output = new char[TableDecoder.length = byteData.length];
                TableDecoder.index = 0;
                while (TableDecoder.index < TableDecoder.length) {
                    // Output position i takes the input element at length - 1 - i, so the input is
                    // read from last to first; for length 3, output 0 uses element 2. The byte
                    // path adds shift to the table index, while the other two paths subtract it.
                    output[TableDecoder.index] = (char) (table[byteData[TableDecoder.length - 1 - TableDecoder.index] + shift] - offset);
                    TableDecoder.index++;
                }
                return new String(output);
            }
            if (readChars) {
                char[] output = new char[TableDecoder.length = charData.length];
                TableDecoder.index = 0;
                while (TableDecoder.index < TableDecoder.length) {
                    output[TableDecoder.index] = (char) (table[charData[TableDecoder.length - 1 - TableDecoder.index] - shift] - offset);
                    TableDecoder.index++;
                }
                return new String(output);
            }
            char[] output = new char[TableDecoder.length = codes.length];
            TableDecoder.index = 0;
            while (TableDecoder.index < TableDecoder.length) {
                output[TableDecoder.index] = (char) (table[codes[TableDecoder.length - 1 - TableDecoder.index] - shift] - offset);
                TableDecoder.index++;
            }
            result = new String(output);
        }
        return result;
    }

    @Override
    public final void execute() throws UnsupportedEncodingException {
        int next = branchSeed + 67;
        branchState = next % 128;
        int parity = next % 2;
        AdQualityRegistry.getInstance().onEvent(decrypt(MotionEvent.axisFromString("") + 128, null, null, "").intern());
        // The tracker event carries the activity's class-name details built on this worker thread.
        this.owner.tracker.sendEvent(decrypt(127 - (ViewConfiguration.getDoubleTapTimeout() >> 16), null, null, "").intern(), AppVisibilityCallback.activityInfoOf(this.activity));
        int after = branchState + 77;
        branchSeed = after % 128;
        int afterParity = after % 2;
    }
}
