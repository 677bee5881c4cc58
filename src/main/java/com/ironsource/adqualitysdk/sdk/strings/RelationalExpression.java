/*
 * Relational base expression over two operands that refuses object and string operands. Both
 * comparison hooks are final and throw a RuntimeException whose message joins two texts rebuilt by
 * decryptText with the left and right values. decryptText takes a segment of charTable and runs it
 * through up to four steps under StringTables.LOCK.
 */
package com.ironsource.adqualitysdk.sdk.strings;

public abstract class RelationalExpression extends ComparisonExpression {
    /**
     * Source of every text decryptText builds: keys[0] is the start offset of a segment and
     * keys[1] its length.
     */
    private static char[] charTable = {};

    /**
     * @param leftOperand  The first operand.
     * @param rightOperand The second operand.
     * @param position SourcePosition
     */
    public RelationalExpression(Expression leftOperand, Expression rightOperand, SourcePosition position) {
        super(leftOperand, rightOperand, position);
    }

    @Override
    final boolean compareObjects(Object left, Object right) {
        // The message is a decoded text, then left, then a second decoded text, then right; string
        // concatenation prints a null operand as "null".
        throw new RuntimeException((decryptText("", false, new int[]{}).intern() + left) + (decryptText("", true, new int[]{}).intern() + right));
    }

    private static String decryptText(String input, boolean reverseOutput, int[] keys) {
        byte[] flagBytes;
        try {
            // The input's bytes serve only as per-character flags for the step below, so a
            // non-null input needs at least keys[1] bytes.
            flagBytes = input != null ? input.getBytes("") : null;
        } catch (java.io.UnsupportedEncodingException e) {
            throw sneakyThrow(e);
        }

        // StringTables.index is a shared static loop counter, so every step runs under the lock;
        // two unlocked decodes would move each other's index.
        synchronized (StringTables.LOCK) {
            int sectionA = keys[0];
            int sectionB = keys[1];
            int sectionC = keys[2];
            int sectionD = keys[3];
            char[] targetArray;
            char[] segmentCopy = new char[sectionB];
            // Works on a copy so charTable itself is never changed between calls.
            System.arraycopy(charTable, sectionA, segmentCopy, 0, sectionB);

            // Each char is doubled, plus one where its flag byte is 1, minus the previous output
            // char. Example: chars 3 then 5 with flags 1 then 0 give 6+1-0 = 7, then 10-7 = 3.
            if (flagBytes != null) {
                targetArray = new char[sectionB];
                StringTables.index = 0;
                char temp = (char) 0;
                while (StringTables.index < sectionB) {
                    if (flagBytes[StringTables.index] == 1) {
                        targetArray[StringTables.index] = (char) ((segmentCopy[StringTables.index] << 1) + 1 - temp);
                    } else {
                        targetArray[StringTables.index] = (char) ((segmentCopy[StringTables.index] << 1) - temp);
                    }
                    temp = targetArray[StringTables.index];
                    StringTables.index++;
                }
                segmentCopy = targetArray;
            }

            // Rotates left by keys[3]: with length 5 and keys[3] = 2, "abcde" becomes "cdeab".
            if (sectionD > 0) {
                targetArray = new char[sectionB];
                System.arraycopy(segmentCopy, 0, targetArray, 0, sectionB);
                System.arraycopy(targetArray, 0, segmentCopy, sectionB - sectionD, sectionD);
                System.arraycopy(targetArray, sectionD, segmentCopy, 0, sectionB - sectionD);
            }

            // Reverses the whole segment after the rotation, so the order of these steps matters.
            if (reverseOutput) {
                targetArray = new char[sectionB];
                StringTables.index = 0;
                while (StringTables.index < sectionB) {
                    targetArray[StringTables.index] = segmentCopy[sectionB - StringTables.index - 1];
                    StringTables.index++;
                }
                segmentCopy = targetArray;
            }

            // Subtracts keys[2] from every char, only when keys[2] is positive.
            if (sectionC > 0) {
                StringTables.index = 0;
                while (StringTables.index < sectionB) {
                    segmentCopy[StringTables.index] = (char) ((int) segmentCopy[StringTables.index] - keys[2]);
                    StringTables.index++;
                }
            }
            return new String(segmentCopy);
        }
    }

    @Override
    final boolean compareStrings(String left, String right) {
        throw new RuntimeException((decryptText("", false, new int[]{}).intern() + left) + (decryptText("", true, new int[]{}).intern() + right));
    }

    // Rethrows a checked exception without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the checked exception escapes as is; the
        // RuntimeException return type lets callers write "throw sneakyThrow(e)".
        throw (T) thrown;
    }
}
