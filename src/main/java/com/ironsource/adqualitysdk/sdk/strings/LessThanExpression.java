/*
 * A relational expression that returns true only for a negative comparison result. Its symbol
 * comes from a decoder that builds text from the shared character table.
 */
package com.ironsource.adqualitysdk.sdk.strings;

public final class LessThanExpression extends RelationalExpression {

    private static int stateIndex = 0;
    private static int lastIndex = 1;
    private static char[] shiftTable = {'\u00f7'};

    public LessThanExpression(Expression leftExpr, Expression rightExpr, SourcePosition position) {
        super(leftExpr, rightExpr, position);
    }

    /**
     * The key holds four values: start and length in the table, a value subtracted from every
     * character, and a rotation. The steps run in order: copy from the table, apply the mask
     * bytes, rotate, reverse when maskFlag is set, and subtract.
     */
    private static String decryptText(String encrypted, boolean maskFlag, int[] key) {
        try {
            byte[] mask = null;
            if (encrypted != null) {
                // ISO-8859-1 gives one byte per character, so mask positions line up with
                // character positions.
                mask = encrypted.getBytes("ISO-8859-1");
            }

            // The loop index lives in StringTables, so the whole decode holds its lock.
            synchronized (StringTables.LOCK) {
                int off = key[0];
                int chars = key[1];
                int shift = key[2];
                int offset = key[3];

                char[] source = shiftTable;
                char[] target = new char[chars];
                System.arraycopy(source, off, target, 0, chars);
                char last_char = 0;

                if (mask != null) {
                    char[] result = new char[chars];
                    for (StringTables.index = 0; StringTables.index < chars; StringTables.index++) {
                        // Each character is the table character doubled, plus 1 when the mask byte
                        // is 1, minus the previous output character. For example, table 100, byte
                        // 1 and previous 50 give 151.
                        result[StringTables.index] = (char) ((target[StringTables.index] << 1) + (mask[StringTables.index] == 1 ? 1 : 0) - last_char);
                        last_char = result[StringTables.index];
                    }
                    target = result;
                }

                // This is a left rotation by offset. With 5 characters and offset 2, "abcde"
                // becomes "cdeab": the first two characters move to the end.
                if (offset > 0) {
                    char[] result = new char[chars];
                    System.arraycopy(target, 0, result, 0, chars);
                    System.arraycopy(result, 0, target, chars - offset, offset);
                    System.arraycopy(result, offset, target, 0, chars - offset);
                }

                if (maskFlag) {
                    char[] result = new char[chars];
                    // This reverses the characters, so "abc" becomes "cba".
                    for (StringTables.index = 0; StringTables.index < chars; StringTables.index++) {
                        result[StringTables.index] = target[chars - StringTables.index - 1];
                    }
                    target = result;
                }

                if (shift > 0) {
                    for (StringTables.index = 0; StringTables.index < chars; StringTables.index++) {
                        // Every character is lowered by key[2]. For example, 'd' with a shift of 3
                        // becomes 'a'.
                        target[StringTables.index] = (char) (target[StringTables.index] - key[2]);
                    }
                }

                return new String(target);
            }
        } catch (Throwable e) {
            // Checked exceptions, such as an unsupported encoding, leave unwrapped through
            // rethrow.
            throw rethrow(e);
        }
    }

    @Override
    public final String getSymbol() {
        int step = stateIndex + 23;
        lastIndex = step % 128;
        String symbol = decryptText(null, true, new int[]{}).intern();
        int next = lastIndex + 85;
        stateIndex = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return symbol;
    }

    @Override
    final boolean testCompareResult(int res) {
        int base = stateIndex;
        int step = base + 115;
        lastIndex = step % 128;
        if (step % 2 == 0) {
            // always throws ArithmeticException
            int crash = 73 / 0;
            if (res >= 0) {
                return false;
            }
        } else if (res >= 0) {
            // A result of zero or above returns false, so equal operands do not count as less.
            return false;
        }
        base += 85;
        lastIndex = base % 128;
        if (base % 2 == 0) {
            throw null;
        }
        return true;
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so T is inferred at the call site as an unchecked type and a
        // checked throwable escapes without a throws clause. Because the return type is
        // RuntimeException, callers can write throw rethrow(e).
        throw (T) thrown;
    }
}
