/*
 * A relational expression that is true when the comparison result passed to it is zero or below.
 * Its operator symbol is decoded at runtime by XORing each character with a mask.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import android.view.ViewConfiguration;

public final class LessOrEqualExpression extends RelationalExpression {

    private static int stateIndex = 0;
    private static int lastIndex = 1;
    private static long xorKey = -9093508440388757830L;

    public LessOrEqualExpression(Expression leftExpr, Expression rightExpr, SourcePosition position) {
        super(leftExpr, rightExpr, position);
    }

    /**
     * The mask for each character is its index times the shift, XORed with the low 32 bits of the
     * key. For example, at index 2 with a shift of 5, the character is XORed with 10 and with the
     * key bits. The index and shift are shared fields in ShiftTables, so the loop runs under that
     * lock.
     */
    private static String xorDecode(String encrypted, int chars) {
        char[] mask = null;

        if (encrypted != null) {
            mask = encrypted.toCharArray();
        }

        synchronized (ShiftTables.LOCK) {
            ShiftTables.shift = chars;
            char[] result = new char[mask.length];
            for (ShiftTables.index = 0; ShiftTables.index < mask.length; ShiftTables.index++) {
                int idx = ShiftTables.index;
                result[ShiftTables.index] = (char) (mask[ShiftTables.index] ^ (idx * ShiftTables.shift) ^ ((int) xorKey));
            }

            return new String(result);
        }
    }

    @Override
    public final String getSymbol() {
        int step = stateIndex + 121;
        lastIndex = step % 128;
        // Nothing in this class writes stateIndex, so step is 121. That is odd, so the shift is
        // 55259 minus the long-press timeout shifted right by 16.
        String symbol = xorDecode("", step % 2 != 0
                ? 55259 - (ViewConfiguration.getLongPressTimeout() >> 16)
                : 55259 / (ViewConfiguration.getLongPressTimeout() + 78)).intern();
        int next = stateIndex + 63;
        lastIndex = next % 128;
        return symbol;
    }

    @Override
    final boolean testCompareResult(int i) {
        int base = stateIndex;
        int step = base + 117;
        lastIndex = step % 128;
        // A result of -1 or 0 gives true, and 1 gives false.
        if (i <= 0) {
            base += 17;
            lastIndex = base % 128;
            return true;
        }
        return false;
    }
}
