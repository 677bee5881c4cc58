/*
 * Base for expressions that have two operand subexpressions and an operator symbol, which each
 * subclass supplies through getSymbol. Equality and hashing look only at the runtime class and the
 * two operands, so the source position plays no part. toString joins the left operand, a decoded
 * one-char separator, the symbol, the same separator and the right operand. The separator comes
 * from decryptChars, which locks on FeistelCipher.LOCK because it drives shared static fields.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import android.text.TextUtils;
import android.view.View;

public abstract class BinaryExpression extends Expression {
    /**
     * Key schedule read by decryptChars; each call works on a clone, so whatever updateKeys does
     * to the array stays within that call.
     */
    private static int[] keyTable = {};
    private Expression leftOperand;
    private Expression rightOperand;

    /**
     * @param leftOperand  The first operand.
     * @param rightOperand The second operand.
     * @param position SourcePosition to use.
     */
    public BinaryExpression(Expression leftOperand, Expression rightOperand, SourcePosition position) {
        super(position);
        this.leftOperand = leftOperand;
        this.rightOperand = rightOperand;
    }

    public abstract String getSymbol();

    public final Expression getLeftOperand() {
        return this.leftOperand;
    }

    public final Expression getRightOperand() {
        return this.rightOperand;
    }

    // Feistel decoding of the packed int blocks, keeping the first length chars
    private static String decryptChars(int[] input, int length) {
        String result;
        // FeistelCipher.index, left and right are static, so concurrent decodes would overwrite
        // each other without this lock.
        synchronized (FeistelCipher.LOCK) {
            char[] block = new char[4];
            char[] resultData = new char[input.length << 1];
            int[] keys = (int[]) keyTable.clone();
            FeistelCipher.index = 0;
            // Ints are read in pairs, so the input length must be even; each pair is one 64-bit
            // block that yields four chars, e.g. two ints fill all four slots of resultData.
            while (FeistelCipher.index < input.length) {
                // Each int is split into its high and low 16 bits, which are then rejoined into
                // the left and right 32-bit halves.
                block[0] = (char) (input[FeistelCipher.index] >> 16);
                block[1] = (char) input[FeistelCipher.index];
                block[2] = (char) (input[FeistelCipher.index + 1] >> 16);
                block[3] = (char) input[FeistelCipher.index + 1];
                FeistelCipher.left = (block[0] << 16) + block[1];
                FeistelCipher.right = (block[2] << 16) + block[3];
                FeistelCipher.updateKeys(keys);
                for (int i = 0; i < 16; i++) {
                    FeistelCipher.right = FeistelCipher.roundFunction(FeistelCipher.left ^= keys[i]) ^ FeistelCipher.right;
                    int swap = FeistelCipher.left;
                    FeistelCipher.left = FeistelCipher.right;
                    FeistelCipher.right = swap;
                }
                // Undoes the swap from the last round before the final whitening with keys[16] and
                // keys[17].
                int swap = FeistelCipher.left;
                FeistelCipher.left = FeistelCipher.right;
                FeistelCipher.right = swap;
                FeistelCipher.right = swap ^ keys[16];
                FeistelCipher.left ^= keys[17];
                block[0] = (char) (FeistelCipher.left >>> 16);
                block[1] = (char) FeistelCipher.left;
                block[2] = (char) (FeistelCipher.right >>> 16);
                block[3] = (char) FeistelCipher.right;
                FeistelCipher.updateKeys(keys);
                resultData[FeistelCipher.index << 1] = block[0];
                resultData[(FeistelCipher.index << 1) + 1] = block[1];
                resultData[(FeistelCipher.index << 1) + 2] = block[2];
                resultData[(FeistelCipher.index << 1) + 3] = block[3];
                FeistelCipher.index += 2;
            }
            // length must not exceed input.length * 2, the number of chars decoded.
            result = new String(resultData, 0, length);
        }
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass is used rather than instanceof, so instances of two different subclasses never
        // compare equal even with equal operands.
        if (o == null || getClass() != o.getClass()) return false;

        BinaryExpression that = (BinaryExpression) o;

        if (leftOperand != null ? !leftOperand.equals(that.leftOperand) : that.leftOperand != null)
            return false;

        return rightOperand != null ? rightOperand.equals(that.rightOperand) : that.rightOperand == null;
    }

    @Override
    public int hashCode() {
        int result = leftOperand != null ? leftOperand.hashCode() : 0;
        // Combines the operand hashes with the usual 31 multiplier, with null counting as 0, which
        // matches the null-safe comparisons in equals.
        result = 31 * result + (rightOperand != null ? rightOperand.hashCode() : 0);
        return result;

    }

    @Override
    public String toString() {
        // Both length arguments evaluate to 1: resolveSize(0, 0) returns 0 for an unspecified
        // measure spec, and getCapsMode with no requested modes returns 0.
        return leftOperand + decryptChars(new int[]{-2033575645, -1170652665}, View.resolveSize(0, 0) + 1).intern() + this.getSymbol() + decryptChars(new int[]{-2033575645, -1170652665}, 1 - TextUtils.getCapsMode("", 0, 0)).intern() + rightOperand;
    }
}
