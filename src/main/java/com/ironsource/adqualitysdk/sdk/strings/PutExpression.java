/*
 * Stores a value into a container during script evaluation: the left operand yields the key or
 * index, the right operand the target, and the container field the value. The value is returned
 * whether or not the store succeeds, and failures are logged instead of thrown. Log texts and part
 * of toString come from a private decoder that runs sixteen keyed rounds under a shared lock.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import android.graphics.Color;
import android.view.View;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PutExpression extends BinaryExpression {
    private static int[] keyTable = {};
    /**
     * This expression supplies the value to store, and it takes part in equals and hashCode.
     */
    private Expression container;

    /**
     * Constructs a PutExpression with two operands and the operand whose value is stored.
     * The key operand gives the key or index, the right operand resolves to the target
     * (object, array, map or list) and the value of the third operand is put into it.
     *
     * @param leftOperand  The first operand.
     * @param rightOperand The second operand.
     * @param container    The expression whose value is stored.
     * @param position SourcePosition to use.
     */
    public PutExpression(Expression leftOperand, Expression rightOperand, Expression container, SourcePosition position) {
        super(leftOperand, rightOperand, position);
        // Not null-checked: equals and hashCode tolerate null, but toString and evaluateNode
        // dereference it.
        this.container = container;
    }

    private Expression getContainer() {
        return this.container;
    }

    /** The indexed store's symbol is not in the sources, so it shows none. */
    @Override
    public final String getSymbol() {
        return "";
    }

    // Feistel decoding of the packed int blocks, keeping the first length chars
    private static String decryptChars(int[] input, int length) {
        String result;
        // FeistelCipher.index, left and right are static, so the lock keeps concurrent decodes
        // from overwriting each other's halves.
        synchronized (FeistelCipher.LOCK) {
            char[] block = new char[4];
            char[] resultData = new char[input.length << 1];
            // Cloning means the updateKeys calls below work on a copy rather than on keyTable
            // itself.
            int[] keys = (int[]) keyTable.clone();
            FeistelCipher.index = 0;
            while (FeistelCipher.index < input.length) {
                // Each pair of ints is split into four 16-bit chars and rebuilt as two 32-bit
                // halves, so the input length must be even.
                block[0] = (char) (input[FeistelCipher.index] >> 16);
                block[1] = (char) input[FeistelCipher.index];
                block[2] = (char) (input[FeistelCipher.index + 1] >> 16);
                block[3] = (char) input[FeistelCipher.index + 1];
                FeistelCipher.left = (block[0] << 16) + block[1];
                FeistelCipher.right = (block[2] << 16) + block[3];
                FeistelCipher.updateKeys(keys);
                for (int i = 0; i < 16; i++) {
                    // Each round XORs key i into left, mixes the result through roundFunction into
                    // right, then swaps the halves; after the loop the last swap is undone and
                    // keys 16 and 17 whiten the halves.
                    FeistelCipher.right = FeistelCipher.roundFunction(FeistelCipher.left ^= keys[i]) ^ FeistelCipher.right;
                    int swap = FeistelCipher.left;
                    FeistelCipher.left = FeistelCipher.right;
                    FeistelCipher.right = swap;
                }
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
                // Each int yields two chars, so the output position is the input index doubled.
                resultData[FeistelCipher.index << 1] = block[0];
                resultData[(FeistelCipher.index << 1) + 1] = block[1];
                resultData[(FeistelCipher.index << 1) + 2] = block[2];
                resultData[(FeistelCipher.index << 1) + 3] = block[3];
                FeistelCipher.index += 2;
            }
            result = new String(resultData, 0, length);
        }
        return result;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        PutExpression that = (PutExpression) o;

        return this.container != null ? this.container.equals(that.container) : that.container == null ;
    }

    @Override
    public final int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (this.container != null ? this.container.hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        return super.toString() + decryptChars(new int[]{}, Color.rgb(0, 0, 0) + 16777219).intern() + this.getContainer().toString();
    }

    @Override
    public final EvalValue evaluateNode(Scope request, ScriptContext response) {
        // Key and value are evaluated outside the try, so their exceptions propagate instead of
        // being logged.
        EvalValue keyOrIndex = getLeftOperand().evaluate(request, response);
        EvalValue ret = this.getContainer().evaluate(request, response);
        try {
            // A non-String key for a JSONObject, an out-of-range List index or a primitive array
            // throws below and is logged by the catch. JSONArray.put pads with nulls up to the
            // index.
            Object target = getRightOperand().evaluate(request, response).getValue();
            // The right side is expected to evaluate to a container (object, array, map or list)
            if (target instanceof JSONObject) {
                ((JSONObject) target).put((String) keyOrIndex.getValue(), ret.getValue());
            } else if (target instanceof JSONArray) {
                ((JSONArray) target).put(keyOrIndex.asNumber().intValue(), ret.getValue());
            } else if (target instanceof Map) {
                ((Map) target).put(keyOrIndex.getValue(), ret.getValue());
            } else if (target instanceof List) {
                ((List) target).set(keyOrIndex.asNumber().intValue(), ret.getValue());
            } else if (target.getClass().isArray()) {
                ((Object[]) target)[keyOrIndex.asNumber().intValue()] = ret.getValue();
            } else {
                // Reached for targets of any other type; a null target fails earlier at getClass
                // and goes to the catch.
                AdQualityLogger.logError(response.getTag(), decryptChars(new int[]{}, (android.os.Process.getThreadPriority(0) + 20 >> 6) + 42)
                        .intern() + this + this.getSymbol() + decryptChars(new int[]{}, (android.os.Process.myTid() >> 22) + 41)
                        .intern() + target, null);
            }

            return ret;
        } catch (Exception e) {
            // The cause is logged and the value is still returned, so a failed store does not stop
            // the script.
            AdQualityLogger.logError(response.getTag(), decryptChars(new int[]{}, 42 - View.MeasureSpec.getSize(0))
                    .intern() + this + this.getSymbol(), e);
            return ret;
        }
    }
}
