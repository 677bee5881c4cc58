package com.ironsource.adqualitysdk.sdk.strings;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

final class ActionReceiverTask extends Task {
    private static int cursor = 1;
    private static char mixChar = '\u7f4d';
    private static long mixLong;
    private static int mixInt;
    private static int index;
    private Context context;
    final ActionHandler handler;
    private Intent intent;

    ActionReceiverTask(ActionHandler actionHandler, Intent intent, Context context) {
        this.handler = actionHandler;
        this.intent = intent;
        this.context = context;
    }

    // Decodes an obfuscated string with a four-word rolling state seeded by the key char and shift.
    private static String decryptChars(char keyChar, String encoded, String state, int shift, String seedChars) {
        String decodedString;
        char[] charArray = seedChars != null ? seedChars.toCharArray() : null;
        char[] charArray2 = state != null ? state.toCharArray() : null;
        char[] charArray3 = encoded != null ? encoded.toCharArray() : null;
        synchronized (DecodeStateA.lock) {
            char[] seedState = (char[]) charArray.clone();
            char[] carryState = (char[]) charArray2.clone();
            seedState[0] = (char) (seedState[0] ^ keyChar);
            carryState[2] = (char) (carryState[2] + shift);
            char[] decoded = new char[charArray3.length];
            DecodeStateA.index = 0;
            while (DecodeStateA.index < charArray3.length) {
                int next = (DecodeStateA.index + 2) % 4;
                int slot = (DecodeStateA.index + 3) % 4;
                DecodeStateA.value = (char) (((seedState[DecodeStateA.index % 4] * 32718) + carryState[next]) % 65535);
                carryState[slot] = (char) (((seedState[slot] * 32718) + carryState[next]) / 65535);
                seedState[slot] = DecodeStateA.value;
                decoded[DecodeStateA.index] = (char) (int) (seedState[slot] ^ charArray3[DecodeStateA.index] ^ mixLong ^ mixInt ^ mixChar);
                DecodeStateA.index++;
            }
            decodedString = new String(decoded);
        }
        return decodedString;
    }

    @Override
    public final void execute() {
        int i = cursor + 9;
        index = i % 128;
        int i2 = i % 2;
        try {
            if (i2 == 0) {
                if (!this.intent.getAction().equals(decryptChars((char) (Color.rgb(0, 0, 0) + 16777216), "", "\u0000\u0000\u0000\u0000", TextUtils.indexOf("", "", 0), "").intern())) {
                    return;
                }
            } else if (!this.intent.getAction().equals(decryptChars((char) (Color.rgb(0, 1, 0) + 16777216), "", "\u0000\u0000\u0000\u0000", TextUtils.indexOf("", "", 0), "").intern())) {
                return;
            }
        } catch (Exception e) {
            CaughtErrorReporter.report(ActionHandler.TAG, decryptChars((char) (11053 - (ViewConfiguration.getEdgeSlop() >> 16)), "", "\u0000\u0000\u0000\u0000", Gravity.getAbsoluteGravity(0, 0), "").intern(), e, false);
            return;
        }
        int i3 = cursor + 23;
        index = i3 % 128;
        int i4 = i3 % 2;
        try {
            char keyChar = (char) (60346 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
            long zoomControlsTimeout = (long) ViewConfiguration.getZoomControlsTimeout();
            AdQualityLogger.logTrace(ActionHandler.TAG, decryptChars(keyChar, "", "\u0000\u0000\u0000\u0000", -313540621 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1), "").intern());
            if (!this.intent.getBooleanExtra(decryptChars((char) (22473 - TextUtils.lastIndexOf("", '0', 0)), "", "\u0000\u0000\u0000\u0000", ExpandableListView.getPackedPositionGroup(0L), "").intern(), false)) {
                if (ActionHandler.isConnected(this.context)) {
                    HandlerDispatcher.runOnMain(new StartAfterEnableTask(this));
                    return;
                }
                HandlerDispatcher.runOnMain(new StopAfterDisableTask(this));
                return;
            }
            AdQualityLogger.logTrace(ActionHandler.TAG, decryptChars((char) (28242 - MotionEvent.axisFromString("")), "", "\u0000\u0000\u0000\u0000", (ViewConfiguration.getTouchSlop() >> 8) + 174183538, "").intern());
            HandlerDispatcher.runOnMain(new DisableAfterStopTask(this));
        } catch (Exception e) {
            CaughtErrorReporter.report(ActionHandler.TAG, decryptChars((char) (11053 - (ViewConfiguration.getEdgeSlop() >> 16)), "", "\u0000\u0000\u0000\u0000", Gravity.getAbsoluteGravity(0, 0), "").intern(), e, false);
            return;
        }
        int i5 = cursor + 15;
        index = i5 % 128;
        int i6 = i5 % 2;
    }
}
