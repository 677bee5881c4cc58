/*
 * Multiplies two numbers for the script's multiplication operator and yields the operator's
 * symbol, which teaDecode produces with a 16-round Feistel cipher. The cipher runs over pairs of
 * ints, takes its subkeys from a copy of the static teaKey and uses the round function of
 * TableCipher. The two working halves live in TableCipher's static fields, so the decoder holds
 * TableCipher.LOCK for the whole run.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import android.view.Gravity;

public final class MultiplyOperation extends BinaryOperation {

    private static int lastIndex = 1;
    private static int counter = 0;
    private static int[] teaKey = {};

    public MultiplyOperation(Expression leftExpr, Expression rightExpr, SourcePosition position) {
        super(leftExpr, rightExpr, position);
    }

    private static String teaDecode(int[] key, int offset) {
        synchronized (TableCipher.LOCK) {
            char[] commonKey = new char[4];
            char[] result = new char[key.length << 1];
            // Works on a clone, so reverseWords, applied before and after each block's rounds,
            // changes only this copy and never the static teaKey.
            int[] teKey = teaKey.clone();

            for (TableCipher.blockWords = 0; TableCipher.blockWords < key.length; TableCipher.blockWords += 2) {
                // Each pair key[b], key[b+1] is one block: each int's high and low 16 bits become
                // chars, which are joined back into the left half (roundCount) and the right half
                // (keyWords); key.length must be even.
                commonKey[0] = (char) (key[TableCipher.blockWords] >> 16);
                commonKey[1] = (char) (key[TableCipher.blockWords] >>> 0);
                commonKey[2] = (char) (key[TableCipher.blockWords + 1] >> 16);
                commonKey[3] = (char) (key[TableCipher.blockWords + 1] >>> 0);
                TableCipher.roundCount = (commonKey[0] << 16) + commonKey[1];
                TableCipher.keyWords = (commonKey[2] << 16) + commonKey[3];

                int[] temp = teKey;

                TableCipher.reverseWords(temp);
                // Each round XORs the left half with subkey i, XORs the right half with the round
                // function of the left, then swaps the halves with three XORs.
                for (int i = 0; i < 16; i++) {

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

                // Block b fills chars 2b to 2b+3, so two ints give four chars; the returned String
                // keeps only the first offset of them.
                result[TableCipher.blockWords << 1] = commonKey[0];
                result[(TableCipher.blockWords << 1) + 1] = commonKey[1];
                result[(TableCipher.blockWords << 1) + 2] = commonKey[2];
                result[(TableCipher.blockWords << 1) + 3] = commonKey[3];
            }
            return new String(result, 0, offset);
        }
    }

    @Override
    public final Number apply(Number left, Number right) {
        int step = lastIndex + 111;
        counter = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        // A Double on either side gives a Double product, otherwise a Long gives a Long, else an
        // Integer; integer products wrap, so 65536 * 65536 as ints is 0.
        if (!(left instanceof Double) && !(right instanceof Double)) {
            if (left instanceof Long || right instanceof Long) {
                return Long.valueOf(left.longValue() * right.longValue());
            }
            return Integer.valueOf(left.intValue() * right.intValue());
        }
        Double product = Double.valueOf(left.doubleValue() * right.doubleValue());
        int next = counter + 27;
        lastIndex = next % 128;
        return product;
    }

    @Override
    public final String getSymbol() {
        int step = lastIndex + 25;
        counter = step % 128;
        String symbol = teaDecode(new int[]{-1820497046, 869212269}, 1 - Gravity.getAbsoluteGravity(0, 0)).intern();
        int next = counter + 69;
        lastIndex = next % 128;
        return symbol;
    }
}
