/*
 * Evaluates a logical AND of two script expressions into an EvalValue. The operator symbol is
 * produced at run time by a private decoder that undoes sixteen rounds of mixing on each pair of
 * chars.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import android.graphics.drawable.Drawable;

public final class AndExpression extends BinaryExpression {
    private static char keyA = '\uee01';
    private static char keyB = '\u54a5';
    private static char keyC = '\u36ed';
    private static char keyD = '\uc04a';

    /**
     * @param leftOperand  The first operand.
     * @param rightOperand The second operand.
     * @param position SourcePosition to use.
     */
    public AndExpression(Expression leftOperand, Expression rightOperand, SourcePosition position) {
        super(leftOperand, rightOperand, position);
    }

    // TEA-style decoding of char pairs, keeping the first maxChar chars
    private static String decryptChars(String input, int maxChar) {
        char[] charData = input != null ? input.toCharArray() : null;

        // TextCipher.index is static and shared, so the whole decode runs under TextCipher.LOCK to
        // keep concurrent callers from moving each other's position.
        synchronized (TextCipher.LOCK) {
            char[] resultData = new char[charData.length];
            TextCipher.index = 0;
            char[] tempBlock = new char[2];

            // Input is consumed two chars at a time, so its length must be even or charData[index
            // + 1] goes out of bounds.
            while (TextCipher.index < charData.length) {
                tempBlock[0] = charData[TextCipher.index];
                tempBlock[1] = charData[TextCipher.index + 1];
                // The sum starts at 58224 and drops by 40503 per round, and the char subtractions
                // wrap modulo 65536.
                int sumValue = 58224;
                for (int i = 0; i < 16; i++) {
                    tempBlock[1] -= (tempBlock[0] + sumValue) ^ ((tempBlock[0] << 4) + keyB) ^ ((tempBlock[0] >>> 5) + keyC);
                    tempBlock[0] -= ((tempBlock[1] + sumValue) ^ ((tempBlock[1] << 4) + keyD)) ^ ((tempBlock[1] >>> 5) + keyA);
                    sumValue -= 40503;
                }
                resultData[TextCipher.index] = tempBlock[0];
                resultData[TextCipher.index + 1] = tempBlock[1];
                TextCipher.index += 2;
            }
            return new String(resultData, 0, maxChar);
        }
    }

    @Override
    public final String getSymbol() {
        return decryptChars("", Drawable.resolveOpacity(0, 0) + 2).intern();
    }

    @Override
    public final EvalValue evaluateNode(Scope request, ScriptContext response) {
        // && short-circuits: when the left value is not truthy, the right operand is never
        // evaluated and its side effects are skipped.
        return new EvalValue(getLeftOperand().evaluate(request, response).isTruthy() && getRightOperand().evaluate(request, response).isTruthy());
    }
}
