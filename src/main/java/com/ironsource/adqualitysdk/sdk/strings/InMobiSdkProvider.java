/*
 * Provides the InMobi SDK's identity, version, app key, name pair and entry class through
 * SdkNameProvider. Every string comes from decodeString, whose length, rotation and additive
 * arguments are built from Android framework calls combined with shifts and constants. Each method
 * also steps the counters decodeIndex and stateCounter modulo 128. In getAppKey, the parity of the
 * new value picks between two argument sets.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import android.graphics.Color;
import android.os.Process;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.inmobi.sdk.InMobiSdk;

final public class InMobiSdkProvider implements SdkNameProvider {
    /**
     * Subtracted from every char after the per-call addend i3 is added. With i3 at 243, the net
     * shift is 243 - 137 = 106.
     */
    private static int charOffset = 137;
    private static int decodeIndex = 0;
    static private int stateCounter = 1 % 69;

    @Override
    public BaseBridge getSdkIdentity() {
        DefaultBridge inMobiIdentity = new DefaultBridge(decodeString((Process.myTid() >> 22) + 6, "", true, (KeyEvent.getMaxKeyCode() >> 16) + 5, 243 - (ViewConfiguration.getJumpTapTimeout() >> 16)).intern());
        int i = stateCounter + 95;
        decodeIndex = i % 128;
        int i2 = i % 2;
        return inMobiIdentity;
    }

    @Override
    public String getSdkVersion() {
        int i = decodeIndex + 17;
        stateCounter = i % 128;
        int i2 = i % 2;
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        // Maps the sign of the thread CPU time to -1, 0 or 1, so a positive time yields a length
        // of 24.
        int i3 = 25 - (currentThreadTimeMillis < -1 ? -1 : (currentThreadTimeMillis == -1 ? 0 : 1));
        int i4 = 23 - TextUtils.lastIndexOf("", '0', 0, 0);
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        // Uses the same sign mapping for the packed position, added to 233, to form the additive
        // argument.
        String version = decodeString(i3, "", false, i4, (packedPositionForChild < 0 ? -1 : (packedPositionForChild == 0 ? 0 : 1)) + 233).intern();
        int i5 = stateCounter + 43;
        decodeIndex = i5 % 128;
        int i6 = i5 % 2;
        return version;
    }

    @Override
    public String getAppKey() {
        // Worked example: from decodeIndex 0, i is 85 and stateCounter becomes 85. The odd parity
        // makes z false, so the first return runs.
        int i = decodeIndex + 85;
        stateCounter = i % 128;
        boolean z = i % 2 == 0;
        if (!z) {
            return decodeString((ViewConfiguration.getPressedStateDuration() >> 16) + 6, "", true, TextUtils.indexOf("", "", 0, 0) + 5, (ViewConfiguration.getEdgeSlop() >> 16) + 243).intern();
        }
        // The int shift distances are masked to their low five bits, so >> 66 shifts by 2 and >>>
        // 122 shifts by 26.
        return decodeString(54 % (ViewConfiguration.getPressedStateDuration() >> 66), "", true, 2 << TextUtils.indexOf("", "", 1, 1), 4731 << (ViewConfiguration.getEdgeSlop() >>> 122)).intern();
    }

    @Override
    public Placement.NamePair getNamePair() {
        Placement.NamePair namePair = new Placement.NamePair(decodeString(17 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), "", false, TextUtils.indexOf("", "", 0) + 11, (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 241).intern(), decodeString(Color.alpha(0) + 3, "", false, 2 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), (Process.getThreadPriority(0) + 20 >> 6) + 186).intern());
        int i = stateCounter + 37;
        decodeIndex = i % 128;
        int i2 = i % 2;
        return namePair;
    }

    @Override
    public Class getSdkClass() {
        // Both updates start from the same decodeIndex, so the second write wins. From 0,
        // stateCounter ends at 39, not 83.
        int i = decodeIndex;
        int i2 = i + 83;
        stateCounter = i2 % 128;
        int i3 = i2 % 2;
        Class<InMobiSdk> cls = InMobiSdk.class;
        int i4 = i + 39;
        stateCounter = i4 % 128;
        int i5 = i4 % 2;
        return cls;
    }

    // Decodes an obfuscated string: shifts each char, then optionally rotates and reverses the result.
    private static String decodeString(int i, String str, boolean z, int i2, int i3) {
        char[] charArray = (char[]) (str != null ? str.toCharArray() : str);
        synchronized (CharCipher.lock) {
            char[] cArr = new char[i];
            CharCipher.index = 0;
            while (CharCipher.index < i) {
                CharCipher.temp = charArray[CharCipher.index];
                cArr[CharCipher.index] = (char) (CharCipher.temp + i3);
                cArr[CharCipher.index] = (char) (cArr[CharCipher.index] - charOffset);
                CharCipher.index++;
            }
            // The order is shift, then left rotation by i2, then optional reversal. Example: with
            // i at 5 and i2 at 2, abcde becomes cdeab, and then edcba if z is set.
            if (i2 > 0) {
                CharCipher.shift = i2;
                char[] cArr2 = new char[i];
                System.arraycopy(cArr, 0, cArr2, 0, i);
                System.arraycopy(cArr2, 0, cArr, i - CharCipher.shift, CharCipher.shift);
                System.arraycopy(cArr2, CharCipher.shift, cArr, 0, i - CharCipher.shift);
            }
            if (z) {
                char[] cArr3 = new char[i];
                CharCipher.index = 0;
                while (CharCipher.index < i) {
                    cArr3[CharCipher.index] = cArr[(i - CharCipher.index) - 1];
                    CharCipher.index++;
                }
                cArr = cArr3;
            }
            return new String(cArr);
        }
    }
}
