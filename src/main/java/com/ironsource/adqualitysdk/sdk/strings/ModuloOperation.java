/*
 * Computes remainders for the script's modulo operator and yields the operator's symbol text,
 * which decodeWithKey builds from a static char table while holding the NumberTables lock.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import android.text.AndroidCharacter;
import android.view.MotionEvent;
import android.view.View;

public final class ModuloOperation extends BinaryOperation {

    private static int lastIndex = 1;
    private static int counter = 0;
    private static long keyValue = -5999067595970996773L;
    private static char[] keyTable2 = {'\u05b0'};

    public ModuloOperation(Expression leftExpr, Expression rightExpr, SourcePosition position) {
        super(leftExpr, rightExpr, position);
    }

    private static String decodeWithKey(char ch, int len, int start) {
        synchronized (NumberTables.LOCK) {
            char[] out = new char[len];
            // Char i is keyTable2[start + i] XORed with ch and with the low 32 bits of i *
            // keyValue, so start + len must not pass the table's end; the loop variable is the
            // static NumberTables.index, which is why the loop runs under the lock.
            for (NumberTables.index = 0; NumberTables.index < len; NumberTables.index++) {
                long idx = NumberTables.index;
                out[NumberTables.index] = (char) (keyTable2[NumberTables.index + start] ^ ((int) (idx * keyValue)) ^ ch);
            }
            return new String(out);
        }
    }

    @Override
    public final Number apply(Number left, Number right) {
        int step = counter + 53;
        lastIndex = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        // A Double on either side gives a double result, otherwise a Long gives a long one, else
        // int; % keeps the dividend's sign (-7 % 3 is -1), and an integer zero divisor throws
        // ArithmeticException.
        if (left instanceof Double || right instanceof Double) {
            return left.doubleValue() % right.doubleValue();
        }
        if (!(left instanceof Long) && !(right instanceof Long)) {
            return left.intValue() % right.intValue();
        }
        Long remainder = left.longValue() % right.longValue();
        int next = lastIndex + 47;
        counter = next % 128;
        return remainder;
    }

    @Override
    public final String getSymbol() {
        int step = lastIndex + 5;
        counter = step % 128;
        String symbol;
        if (step % 2 != 0) {
            // Interned, so every request for the symbol returns the same String instance.
            symbol = decodeWithKey((char) (View.MeasureSpec.getMode(1) + 3947), 108 / AndroidCharacter.getMirror('%'), 0 << MotionEvent.axisFromString("")).intern();
        } else {
            symbol = decodeWithKey((char) (View.MeasureSpec.getMode(0) + 1429), AndroidCharacter.getMirror('0') - 47, MotionEvent.axisFromString("") + 1).intern();
        }
        int next = lastIndex + 23;
        counter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return symbol;
    }
}
