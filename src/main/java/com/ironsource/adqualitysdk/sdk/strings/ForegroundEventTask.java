/*
 * Task that reports one event two ways. execute decodes an event name and passes it to
 * AdQualityRegistry.onEvent, then decodes a name again and sends it through the owner's tracker
 * together with the info AppVisibilityCallback.activityInfoOf builds for the stored activity.
 * decrypt holds ShiftDecoder.lock because it uses the shared static index, current and rotation
 * fields.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import android.app.Activity;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

final class ForegroundEventTask extends Task {
    /**
     * Every output char is its input char plus shift minus subtrahend, wrapped to 16 bits by the
     * char cast.
     */
    private static int subtrahend = 126;
    private static int branchState = 1;
    private static int branchSeed;
    private AppVisibilityCallback owner;
    private Activity activity;

    ForegroundEventTask(final AppVisibilityCallback owner, final Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    // Decodes an obfuscated string by shifting each char, then optionally rotating and reversing.
    private static String decrypt(final int length, final int rotation, final boolean reverse, final String data, final int shift) {
        // data must hold at least length chars, because the first loop reads input[0] through
        // input[length-1].
        char[] input = data != null ? data.toCharArray() : null;
        String result;
        synchronized (ShiftDecoder.lock) {
            char[] output = new char[length];
            ShiftDecoder.index = 0;
            while (ShiftDecoder.index < length) {
                ShiftDecoder.current = input[ShiftDecoder.index];
                output[ShiftDecoder.index] = (char) (ShiftDecoder.current + shift);
                output[ShiftDecoder.index] -= subtrahend;
                ShiftDecoder.index++;
            }
            // A positive rotation moves the first rotation chars to the end: with length 4 and
            // rotation 1, [a, b, c, d] becomes [b, c, d, a]. rotation must not exceed length.
            if (rotation > 0) {
                ShiftDecoder.rotation = rotation;
                char[] copy = new char[length];
                System.arraycopy(output, 0, copy, 0, length);
                System.arraycopy(copy, 0, output, length - ShiftDecoder.rotation, ShiftDecoder.rotation);
                System.arraycopy(copy, ShiftDecoder.rotation, output, 0, length - ShiftDecoder.rotation);
            }
            // Reversal happens after rotation, so the example above ends as [a, d, c, b].
            if (reverse) {
                char[] reversed = new char[length];
                ShiftDecoder.index = 0;
                while (ShiftDecoder.index < length) {
                    reversed[ShiftDecoder.index] = output[length - ShiftDecoder.index - 1];
                    ShiftDecoder.index++;
                }
                output = reversed;
            }
            result = new String(output);
        }
        return result;
    }

    @Override
    public final void execute() {
        int next = branchSeed + 93;
        branchState = next % 128;
        int parity = next % 2;
        // The registry is told before the tracker, and each call decodes and interns its own copy
        // of the name.
        AdQualityRegistry.getInstance().onEvent(decrypt(14 - (KeyEvent.getMaxKeyCode() >> 16), Color.argb(0, 0, 0, 0) + 7, true, "", KeyEvent.normalizeMetaState(0) + 233).intern());
        this.owner.tracker.sendEvent(decrypt(14 - Color.green(0), (ViewConfiguration.getKeyRepeatDelay() >> 16) + 7, true, "", 233 - (ViewConfiguration.getTapTimeout() >> 16)).intern(), AppVisibilityCallback.activityInfoOf(this.activity));
        int after = branchState + 59;
        branchSeed = after % 128;
        if ((after % 2 != 0 ? 5 : 11) == 5) {
            throw null;
        }
    }
}
