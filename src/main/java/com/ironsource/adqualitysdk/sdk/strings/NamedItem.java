package com.ironsource.adqualitysdk.sdk.strings;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import org.json.JSONObject;

public final class NamedItem {
    private String name;
    private boolean flagA;
    private boolean flagB;

    public NamedItem(JSONObject data) {
        long threadTime = SystemClock.currentThreadTimeMillis();
        flagA = data.optBoolean(decodeString(9 - TextUtils.indexOf("", '0', 0), (byte) (27 - (threadTime < -1L ? -1 : (threadTime == -1L ? 0 : 1))), "").intern());
        long uptime = SystemClock.uptimeMillis();
        flagB = data.optBoolean(decodeString(8 + (uptime < 0L ? -1 : (uptime == 0L ? 0 : 1)), (byte) (100 + View.MeasureSpec.getMode(0)), "").intern());
        long keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        name = Strings.sanitize(data.optString(decodeString(7 - (keyTimeout < 0L ? -1 : (keyTimeout == 0L ? 0 : 1)), (byte) (49 + TextUtils.lastIndexOf("", '0', 0, 0)), "").intern()));
    }

    // Counters that only drive the obfuscated control flow.
    private static int branchCounter = 1;
    private static int branchSeed;
    private static char[] cipherTable = {};
    private static char gridSize = '\u0004';

    public final boolean getFlagB() {
        int step = branchSeed + 3;
        int next = step % 128;
        branchCounter = next;
        if (step % 2 == 0) {
            ((NamedItem) null).superHashCode();
            throw null;
        }
        boolean value = flagB;
        next += 37;
        branchSeed = next % 128;
        return value;
    }

    public final String getName() {
        int step = branchCounter + 43;
        branchSeed = step % 128;
        String value;
        if (step % 2 == 0) {
            value = name;
        } else {
            value = name;
            int trap = 99 / 0;
        }
        return value;
    }

    public final boolean getFlagA() {
        int step = branchSeed + 73;
        int next = branchCounter = step % 128;
        boolean value = flagA;
        int after = next + 93;
        branchSeed = after % 128;
        if (after % 2 != 0) {
            int trap = 6 / 0;
        }
        return value;
    }

    // Decodes an obfuscated string constant with a grid-based pair substitution.
    private static String decodeString(int length, byte shift, String str) {
        int second;
        char[] encoded = (char[]) (str != null ? str.toCharArray() : str);
        synchronized (CipherState.lock) {
            char[] table = cipherTable;
            char size = gridSize;
            char[] decoded = new char[length];
            int first = 0;
            if (length % 2 != 0) {
                length -= 1;
                decoded[length] = (char) (encoded[length] - shift);
            }
            if (length > 1) {
                CipherState.index = 0;
                while (CipherState.index < length) {
                    CipherState.charA = encoded[CipherState.index];
                    CipherState.charB = encoded[CipherState.index + 1];
                    if (CipherState.charA == CipherState.charB) {
                        decoded[CipherState.index] = (char) (CipherState.charA - shift);
                        second = CipherState.index + 1;
                        decoded[second] = (char) (CipherState.charB - shift);
                    } else {
                        CipherState.rowA = CipherState.charA / size;
                        CipherState.colA = CipherState.charA % size;
                        CipherState.rowB = CipherState.charB / size;
                        CipherState.colB = CipherState.charB % size;
                        if (CipherState.colA == CipherState.colB) {
                            CipherState.rowA = ((CipherState.rowA + size) - 1) % size;
                            CipherState.rowB = ((CipherState.rowB + size) - 1) % size;
                            first = (CipherState.rowA * size) + CipherState.colA;
                            second = (CipherState.rowB * size) + CipherState.colB;
                            decoded[CipherState.index] = table[first];
                            decoded[CipherState.index + 1] = table[second];
                        } else if (CipherState.rowA == CipherState.rowB) {
                            CipherState.colA = ((CipherState.colA + size) - 1) % size;
                            CipherState.colB = ((CipherState.colB + size) - 1) % size;
                            first = (CipherState.rowA * size) + CipherState.colA;
                            second = (CipherState.rowB * size) + CipherState.colB;
                            decoded[CipherState.index] = table[first];
                            decoded[CipherState.index + 1] = table[second];
                        } else {
                            first = (CipherState.rowA * size) + CipherState.colB;
                            second = (CipherState.rowB * size) + CipherState.colA;
                            decoded[CipherState.index] = table[first];
                            decoded[CipherState.index + 1] = table[second];
                        }
                    }
                    CipherState.index += 2;
                }
            }
            str = new String(decoded);
        }
        return str;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
