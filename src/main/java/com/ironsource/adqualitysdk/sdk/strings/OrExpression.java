/*
 * Evaluates the script's logical OR with short-circuiting and yields its symbol text from
 * decodeString. decodeString rebuilds chars from the static shiftTable through an optional bit
 * mask, a rotation, a reversal and a subtraction. All of this runs under StringTables.LOCK because
 * its loop index is the shared StringTables.index.
 */
package com.ironsource.adqualitysdk.sdk.strings;

public final class OrExpression extends BinaryExpression {

    private static int counter = 1;
    private static int lastIndex = 0;
    private static char[] shiftTable = {'A', '\u0082'};

    public OrExpression(Expression leftExpr, Expression rightExpr, SourcePosition position) {
        super(leftExpr, rightExpr, position);
    }

    private static String decodeString(String encrypted, boolean maskFlag, int[] key) {
        try {
            byte[] mask = null;
            if (encrypted != null) {
                mask = encrypted.getBytes("ISO-8859-1");
            }

            synchronized (StringTables.LOCK) {
                // key holds the start in shiftTable, the char count, the amount to subtract and
                // the rotation; start plus count must stay inside the table.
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
                        // Each char is twice the table char, plus 1 when that mask byte equals 1,
                        // minus the char just produced: a table char of 10, a byte of 1 and a
                        // previous char of 5 give 16.
                        result[StringTables.index] = (char) ((target[StringTables.index] << 1) + (mask[StringTables.index] == 1 ? 1 : 0) - last_char);
                        last_char = result[StringTables.index];
                    }
                    target = result;
                }

                // Rotates left by offset: five chars abcde with offset 2 become cdeab.
                if (offset > 0) {
                    char[] result = new char[chars];
                    System.arraycopy(target, 0, result, 0, chars);
                    System.arraycopy(result, 0, target, chars - offset, offset);
                    System.arraycopy(result, offset, target, 0, chars - offset);
                }

                if (maskFlag) {
                    char[] result = new char[chars];
                    for (StringTables.index = 0; StringTables.index < chars; StringTables.index++) {
                        result[StringTables.index] = target[chars - StringTables.index - 1];
                    }
                    target = result;
                }

                if (shift > 0) {
                    for (StringTables.index = 0; StringTables.index < chars; StringTables.index++) {
                        target[StringTables.index] = (char) (target[StringTables.index] - key[2]);
                    }
                }

                return new String(target);
            }
        } catch (Throwable e) {
            // Any failure, including the checked UnsupportedEncodingException that getBytes
            // declares, is rethrown unchanged and unwrapped.
            throw rethrow(e);
        }
    }

    @Override
    public final EvalValue evaluateNode(Scope scope, ScriptContext scriptContext) {
        EvalValue left = getLeftOperand().evaluate(scope, scriptContext);
        // The right side is evaluated only when the left is falsy, and its value is returned as it
        // is, not turned into a boolean; a truthy left is returned without evaluating the right.
        if (!left.isTruthy()) {
            EvalValue right = getRightOperand().evaluate(scope, scriptContext);
            int step = counter + 23;
            lastIndex = step % 128;
            return right;
        }
        int step = lastIndex + 45;
        counter = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return left;
    }

    @Override
    public final String getSymbol() {
        int step = counter + 25;
        lastIndex = step % 128;
        String symbol = decodeString("\0\0", true, new int[]{}).intern();
        int next = lastIndex + 75;
        counter = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return symbol;
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so it never fails and the original throwable propagates; the
        // RuntimeException return type lets callers write throw rethrow(e).
        throw (T) thrown;
    }
}
