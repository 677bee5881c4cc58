/*
 * Implements the script's not-equal comparison. Its three hooks return the negation of equality
 * for a comparison result, for object references and for strings. getSymbol decodes the operator
 * text with a 16-round Feistel decoder that works on TableCipher's shared static state under
 * TableCipher.LOCK.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import android.view.ViewConfiguration;

public final class NotEqualExpression extends ComparisonExpression {

    private static int lastIndex = 0;
    private static int counter = 1;
    private static int[] teaKey = {};

    public NotEqualExpression(Expression leftExpr, Expression rightExpr, SourcePosition position) {
        super(leftExpr, rightExpr, position);
    }

    private static String teaDecode(int[] key, int offset) {
        synchronized (TableCipher.LOCK) {
            char[] commonKey = new char[4];
            char[] result = new char[key.length << 1];
            // Cloned, so reverseWords, run on the copy before and after each block, never changes
            // the static teaKey.
            int[] teKey = teaKey.clone();

            for (TableCipher.blockWords = 0; TableCipher.blockWords < key.length; TableCipher.blockWords += 2) {
                commonKey[0] = (char) (key[TableCipher.blockWords] >> 16);
                commonKey[1] = (char) (key[TableCipher.blockWords] >>> 0);
                commonKey[2] = (char) (key[TableCipher.blockWords + 1] >> 16);
                commonKey[3] = (char) (key[TableCipher.blockWords + 1] >>> 0);
                // Rebuilds the block's two 32-bit halves from the high and low 16 bits of key[b]
                // and key[b+1]; an odd key length would read past the array.
                TableCipher.roundCount = (commonKey[0] << 16) + commonKey[1];
                TableCipher.keyWords = (commonKey[2] << 16) + commonKey[3];

                int[] temp = teKey;

                TableCipher.reverseWords(temp);
                for (int i = 0; i < 16; i++) {

                    // In each Feistel round the left half takes subkey i, the right half takes the
                    // round function of the left, and the three XORs below swap the halves.
                    TableCipher.roundCount ^= temp[i];
                    TableCipher.keyWords = TableCipher.tableRound(TableCipher.roundCount) ^ TableCipher.keyWords;
                    TableCipher.roundCount ^= TableCipher.keyWords;
                    TableCipher.keyWords ^= TableCipher.roundCount;
                    TableCipher.roundCount ^= TableCipher.keyWords;
                }

                // undo the swap of the last round
                TableCipher.roundCount ^= TableCipher.keyWords;
                TableCipher.keyWords ^= TableCipher.roundCount;
                TableCipher.roundCount ^= TableCipher.keyWords;

                TableCipher.keyWords ^= temp[16];
                TableCipher.roundCount ^= temp[17];

                commonKey[3] = (char) TableCipher.keyWords;
                commonKey[2] = (char) (TableCipher.keyWords >>> 16);
                commonKey[1] = (char) TableCipher.roundCount;
                commonKey[0] = (char) (TableCipher.roundCount >>> 16);
                TableCipher.reverseWords(temp);

                result[TableCipher.blockWords << 1] = commonKey[0];
                result[(TableCipher.blockWords << 1) + 1] = commonKey[1];
                result[(TableCipher.blockWords << 1) + 2] = commonKey[2];
                result[(TableCipher.blockWords << 1) + 3] = commonKey[3];
            }
            // Each two-int block yields four chars, and only the first offset of them are kept.
            return new String(result, 0, offset);
        }
    }

    @Override
    public final String getSymbol() {
        int step = counter + 15;
        lastIndex = step % 128;
        int[] encoded = {928352411, 978184991};
        long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
        // The kept length is 1 plus the sign of the zoom-controls timeout: 1 for a zero timeout, 2
        // for a positive one and 0 for a negative one.
        String symbol = teaDecode(encoded, (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1) + 1).intern();
        int next = lastIndex + 21;
        counter = next % 128;
        return symbol;
    }

    @Override
    final boolean testCompareResult(int res) {
        int base = counter;
        int step = base + 3;
        lastIndex = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        // Any nonzero comparison result, negative or positive, counts as not equal.
        if (res != 0) {
            base += 117;
            lastIndex = base % 128;
            return true;
        }
        return false;
    }

    @Override
    final boolean compareObjects(Object first, Object second) {
        int base = counter;
        int step = base + 9;
        lastIndex = step % 128;
        // Compares references, so two distinct objects count as not equal even when equals would
        // match them; the same object, or two nulls, gives false.
        if (first != second) {
            base += 3;
            lastIndex = base % 128;
            return true;
        }
        return false;
    }

    @Override
    final boolean compareStrings(String first, String second) {
        int step = lastIndex + 69;
        counter = step % 128;
        // Uses String.equals, so equal text held in different instances gives false; a null first
        // string throws NullPointerException.
        if (first.equals(second)) {
            return false;
        }
        int base = lastIndex;
        int next = base + 65;
        counter = next % 128;
        int last = base + 1;
        counter = last % 128;
        return true;
    }
}
