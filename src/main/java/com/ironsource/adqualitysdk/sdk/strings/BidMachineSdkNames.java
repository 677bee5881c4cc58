/*
 * Supplies the BidMachine values the SDK needs through SdkNameProvider. The string getters each
 * decode constants with decryptText: getSdkIdentity wraps the decoded name in a DefaultBridge, and
 * getNamePair pairs two decoded strings. getSdkClass returns BidMachine's class. The decoder works
 * on pairs of chars over a square key table, and it locks CipherState, whose static fields hold
 * its position and coordinates, so concurrent decodes cannot mix them.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import io.bidmachine.BidMachine;

public final class BidMachineSdkNames implements SdkNameProvider {
    /**
     * Width of the square key table. Lookups assume each input char code is below width * width,
     * which is 25 for width 5, so every computed row and column stays inside the table.
     */
    private static char keyChar = 0x5;
    private static int counterA;
    private static int counterB = 1;
    private static char[] keyTable = new char[]{};

    // Digraph substitution over a square key table of width keyChar
    private static String decryptText(int length, byte shift, String encoded) {
        char[] source = (char[]) (encoded != null ? encoded.toCharArray() : encoded);

        String result;
        // All of CipherState's fields are shared scratch, so the whole decode holds
        // CipherState.LOCK.
        synchronized (CipherState.LOCK) {
            char[] table = keyTable;
            char width = keyChar;
            char[] out = new char[length];
            // With an odd length, the last char stands alone and is only lowered by shift; length
            // then drops by one so the pair loop sees an even count. Example: for length 7, pairs
            // start at 0, 2 and 4, and char 6 is shifted.
            if (length % 2 != 0) {
                --length;
                out[length] = (char) (source[length] - shift);
            }

            if (length > 1) {
                CipherState.index = 0;
                while (CipherState.index < length) {
                    CipherState.first = source[CipherState.index];
                    CipherState.second = source[CipherState.index + 1];
                    // A pair of equal chars is not looked up in the table; both chars are just
                    // lowered by shift.
                    if (CipherState.first == CipherState.second) {
                        out[CipherState.index] = (char) (CipherState.first - shift);
                        out[CipherState.index + 1] = (char) (CipherState.second - shift);
                    } else {
                        // Otherwise each char code is split into row = code / width and column =
                        // code % width; for width 5, code 13 is row 2, column 3.
                        CipherState.row1 = CipherState.first / width;
                        CipherState.col1 = CipherState.first % width;
                        CipherState.row2 = CipherState.second / width;
                        CipherState.col2 = CipherState.second % width;
                        // Same column: both rows move up one, and row 0 wraps to width - 1.
                        // Example for width 5: codes 2 and 12 (rows 0 and 2, column 2) become rows
                        // 4 and 1, giving table[22] and table[7].
                        if (CipherState.col1 == CipherState.col2) {
                            CipherState.row1 = (CipherState.row1 + width - 1) % width;
                            CipherState.row2 = (CipherState.row2 + width - 1) % width;
                            int firstPos = CipherState.row1 * width + CipherState.col1;
                            int secondPos = CipherState.row2 * width + CipherState.col2;
                            out[CipherState.index] = table[firstPos];
                            out[CipherState.index + 1] = table[secondPos];
                        } else if (CipherState.row1 == CipherState.row2) {
                            CipherState.col1 = (CipherState.col1 + width - 1) % width;
                            CipherState.col2 = (CipherState.col2 + width - 1) % width;
                            int firstPos = CipherState.row1 * width + CipherState.col1;
                            int secondPos = CipherState.row2 * width + CipherState.col2;
                            out[CipherState.index] = table[firstPos];
                            out[CipherState.index + 1] = table[secondPos];
                        } else {
                            int firstPos = CipherState.row1 * width + CipherState.col2;
                            int secondPos = CipherState.row2 * width + CipherState.col1;
                            out[CipherState.index] = table[firstPos];
                            out[CipherState.index + 1] = table[secondPos];
                        }
                    }

                    CipherState.index += 2;
                }
            }

            result = new String(out);
        }

        return result;
    }

    @Override
    public final BaseBridge getSdkIdentity() {
        // A new DefaultBridge carrying only the decoded name is built on every call.
        DefaultBridge value = new DefaultBridge(decryptText(
                10 - (android.os.Process.myPid() >> 22),
                (byte) (34 - View.resolveSize(0, 0)),
                "").intern());
        int i = counterB + 13;
        counterA = i % 128;
        if (i % 2 != 0) {
            int ignored = 35 / 0;
        }

        return value;
    }

    @Override
    public final String getSdkVersion() {
        int i = counterA + 29;
        counterB = i % 128;
        int length;
        byte shift;
        if (i % 2 == 0) {
            length = (ViewConfiguration.getKeyRepeatDelay() << 109) * 4;
            shift = (byte) (20 % (KeyEvent.getMaxKeyCode() / 38));
        } else {
            length = 24 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
            shift = (byte) (72 - (KeyEvent.getMaxKeyCode() >> 16));
        }

        return decryptText(length, shift, "").intern();
    }

    @Override
    public final String getAppKey() {
        int i = counterA + 93;
        counterB = i % 128;
        int length;
        int shift;
        if (i % 2 == 0) {
            length = 105 << View.MeasureSpec.getMode(0);
            shift = 80 >>> ViewConfiguration.getScrollDefaultDelay() - 27;
        } else {
            length = 8 - View.MeasureSpec.getMode(0);
            shift = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 27;
        }

        String text = decryptText(length, (byte) shift, "").intern();
        int next = counterA + 19;
        counterB = next % 128;

        return text;
    }

    @Override
    public final Placement.NamePair getNamePair() {
        // Each string of the pair decodes from its own constant with its own length and shift.
        Placement.NamePair pair = new Placement.NamePair(decryptText(
                21 - TextUtils.indexOf("", "", 0, 0),
                (byte) (Color.alpha(0) + 10),
                "").intern(), decryptText(
                        TextUtils.lastIndexOf("", '0', 0, 0) + 4,
                        (byte) (27 - (ViewConfiguration.getTouchSlop() >> 8)),
                        "").intern());
        int i = counterB + 97;
        counterA = i % 128;
        if (i % 2 != 0) {
            ((BidMachineSdkNames) null).superHashCode();
            throw null;
        }

        return pair;
    }

    @Override
    public final Class getSdkClass() {
        int i = counterB + 107;
        int next = i % 128;
        counterA = next;
        if (i % 2 != 0) {
            ((BidMachineSdkNames) null).superHashCode();
            throw null;
        }

        // Evaluating BidMachine.class needs the BidMachine SDK in the app; without it the JVM
        // fails to resolve the class and throws NoClassDefFoundError here.
        Class<BidMachine> providerClass = BidMachine.class;
        next += 41;
        counterB = next % 128;
        if (next % 2 == 0) {
            int ignored = 13 / 0;
        }

        return providerClass;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
