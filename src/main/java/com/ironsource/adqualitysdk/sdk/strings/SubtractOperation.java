/*
 * Subtraction node of script arithmetic: apply takes the two operand values and picks the result
 * type by widening, and getSymbol gives the operator's text, built by decodeWithKey from the key
 * table. A Double on either side gives a double difference; otherwise a Long on either side gives
 * a long; otherwise both are cut to int.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import android.graphics.drawable.Drawable;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

public final class SubtractOperation extends BinaryOperation {

    private static int lastIndex = 1;
    private static int counter = 0;
    private static long keyValue = 7762990475923003738L;
    private static char[] keyTable = {'-'};

    public SubtractOperation(Expression leftExpr, Expression rightExpr, SourcePosition position) {
        super(leftExpr, rightExpr, position);
    }

    /**
     * XORs each table character from start with the index times keyValue, cut to its low 32 bits,
     * and with ch; the lock keeps the shared index from being moved by another decoder mid-loop.
     */
    private static String decodeWithKey(char ch, int len, int start) {
        synchronized (NumberTables.LOCK) {
            char[] out = new char[len];
            for (NumberTables.index = 0; NumberTables.index < len; NumberTables.index++) {
                long idx = NumberTables.index;
                out[NumberTables.index] = (char) (keyTable[NumberTables.index + start] ^ ((int) (idx * keyValue)) ^ ch);
            }
            return new String(out);
        }
    }

    @Override
    public final Number apply(Number left, Number right) {
        int step = lastIndex + 45;
        int base = step % 128;
        counter = base;
        // Examples: Integer 7 minus Long 2 gives Long 5; Integer 7 minus Double 2.5 gives Double
        // 4.5.
        if (!(left instanceof Double)) {
            int next = base + 69;
            lastIndex = next % 128;
            if (!(right instanceof Double)) {
                if (!(left instanceof Long)) {
                    base += 75;
                    lastIndex = base % 128;
                    if (!(right instanceof Long)) {
                        // Reached only when neither side is Double or Long, so a Float is
                        // truncated by intValue (1.5f minus 1 gives 0), and int subtraction wraps
                        // on overflow (Integer.MIN_VALUE minus 1 gives Integer.MAX_VALUE).
                        Integer difference = left.intValue() - right.intValue();
                        int last = lastIndex + 37;
                        counter = last % 128;
                        if (last % 2 != 0) {
                            throw null;
                        }
                        return difference;
                    }
                }
                return left.longValue() - right.longValue();
            }
        }
        return left.doubleValue() - right.doubleValue();
    }

    @Override
    public final String getSymbol() {
        int step = lastIndex + 93;
        counter = step % 128;
        long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
        // The key character, length and start come from platform calls: the sign of a packed list
        // position, the scroll delay's upper bits plus one, and the opacity resolved from two
        // zeros.
        String symbol = decodeWithKey((char) (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1), (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1, Drawable.resolveOpacity(0, 0)).intern();
        int next = lastIndex + 117;
        counter = next % 128;
        return symbol;
    }
}
