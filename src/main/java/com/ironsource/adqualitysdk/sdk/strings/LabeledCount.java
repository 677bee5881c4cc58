/*
 * Pairs a string label with an integer count and renders the pair as the label, a string decoded
 * at runtime, then the count. Instances come only from the factory, which returns null unless the
 * session manager reports an active session. Every method reads or advances the static branch
 * counters shared by all instances.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import android.view.ViewConfiguration;

public final class LabeledCount extends SourcePosition {
    // Opaque control-flow state.
    private static int branchState = 1;
    private static int branchCounter;
    private static long xorKey = 7128494726373159816L;
    private String label;
    private int count;

    private LabeledCount(String str, int i) {
        this.label = str;
        this.count = i;
    }

    /**
     * Callers must handle null, which comes back whenever SessionManager.getInstance().isActive()
     * is false.
     */
    public static LabeledCount create(String str, int i) {
        int i1 = branchState + 105;
        branchCounter = i1 % 128;
        int i2;
        // With branchState at its initial 1, i1 is 106, which is even, so the selector is 3 and
        // the first branch runs.
        if ((i1 % 2 != 0 ? 31 : 3) != 31) {
            if (!SessionManager.getInstance().isActive()) {
                i2 = branchState + 111;
                branchCounter = i2 % 128;
                int i3 = i2 % 2;
                return null;
            }
        } else {
            boolean z = SessionManager.getInstance().isActive();
            int i3 = 83 / 0;
            if (!z) {
                i2 = branchState + 111;
                branchCounter = i2 % 128;
                int i4 = i2 % 2;
                return null;
            }
        }
        return new LabeledCount(str, i);
    }

    // Decodes an obfuscated string literal with the XOR key.
    private static String decodeXor(String str, int i) {
        char[] cs = str != null ? str.toCharArray() : null;
        String s;
        // The lock guards CryptoTables' static cursor and offset, which every caller shares.
        synchronized (CryptoTables.lock) {
            char[] cs1 = CryptoTables.transform(xorKey, cs, i);
            CryptoTables.cursor = 4;
            // The loop starts at index 4 and XORs each later char with one of the first four chars
            // and with offset times xorKey.
            while (CryptoTables.cursor < cs1.length) {
                CryptoTables.offset = CryptoTables.cursor - 4;
                cs1[CryptoTables.cursor] = (char) (int) (cs1[CryptoTables.cursor] ^ cs1[CryptoTables.cursor % 4] ^ CryptoTables.offset * xorKey);
                CryptoTables.cursor++;
            }
            // Those first four chars are dropped from the result.
            s = new String(cs1, 4, cs1.length - 4);
        }
        return s;
    }

    @Override
    public final String toString() {
        String str = new StringBuilder().append(this.label)
                .append(decodeXor("", ViewConfiguration.getTouchSlop() >> 8).intern())
                .append(this.count).toString();
        int i = branchCounter + 97;
        branchState = i % 128;
        int i1 = i % 2;
        return str;
    }

    /**
     * Returns the count unchanged and advances the shared branch counters as a side effect.
     */
    public final int getCount() {
        int i = branchCounter + 31;
        int i1 = branchState = i % 128;
        int i2 = i % 2;
        int i3 = this.count;
        int i4 = i1 + 95;
        branchCounter = i4 % 128;
        int i5 = i4 % 2;
        return i3;
    }
}
