/*
 * Represents an assignment node in an expression tree: evaluating it computes the value
 * expression, stores the result in the scope under the identifier's text, and returns that same
 * result. Equality and hashing cover both the identifier and the value expression, with nulls
 * handled on either side. The string form joins the key, a separator decoded by the static helper,
 * and the value.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import android.view.KeyEvent;

public final class AssignExpression extends Expression {
    public AssignExpression(IdentifierExpression key, Expression value, LabeledCount label) {
        super(label);
        this.key = key;
        this.value = value;
    }
    private IdentifierExpression key;
    private Expression value;

    private static char key3 = '\uf72c';

    private static char key0 = '8';

    private static char key2 = '\uf8fa';

    private static char key1 = '\u402c';

    // Decrypts pairs of characters with a 16-round TEA variant and keeps the first util characters.
    private static String decodeString(String string, int util) {
        char[] chars = string != null ? string.toCharArray() : null;
        // The loop position lives in the shared CipherState.index field, so the lock keeps
        // concurrent decodes from interleaving positions.
        synchronized (CipherState.lock) {
            char[] result = new char[chars.length];
            CipherState.index = 0;
            char[] temp = new char[2];
            // Each pass reads chars[index + 1], so the input must have an even length. util must
            // not exceed that length, or the final String constructor throws.
            while (CipherState.index < chars.length) {
                temp[0] = chars[CipherState.index];
                temp[1] = chars[CipherState.index + 1];
                int i = 0xE370;
                for (int round = 0; round < 16; round++) {
                    char second = temp[1];
                    char first = temp[0];
                    char decoded = (char) (second - (first + i ^ (first << 4) + key2 ^ (first >>> 5) + key3));
                    temp[1] = decoded;
                    int mixed = decoded + i ^ (decoded << 4) + key0;
                    temp[0] = (char) (first - ((decoded >>> 5) + key1 ^ mixed));
                    // The round constant starts at 0xE370 and drops by 40503 each round, the same
                    // schedule for every character pair.
                    i -= 40503;
                }
                result[CipherState.index] = temp[0];
                result[CipherState.index + 1] = temp[1];
                CipherState.index += 2;
            }

            return new String(result, 0, util) ;
        }
    }
    private static int  counter = 0;
    private static int  state = 1;

    @Override
    public boolean equals(Object o) {
        state = (counter + 75) % 128;
        if ((counter + 75) % 2 == 0) {
            int trap = 57 / 0;
            if (this == o) {
                return true;
            }
        } else if (this == o) {
            return true;
        }
        if (o != null) {
            counter = (state + 93) % 128;
            if ((state + 93) % 2 != 0) {
                o.getClass();
                throw null;
            }
            if (getClass() == o.getClass()) {
                AssignExpression that = (AssignExpression) o;
                // Keys match when both are null or key.equals agrees. The value gets the same
                // null-aware comparison below.
                if (key != null ? !key.equals(that.key) : that.key != null) {
                    return false;
                }
                if (value == null) {
                    if (that.value != null) {
                        return false;
                    }
                    counter = (state + 21) % 128;
                    return (state + 21) % 2 == 0;
                }
                return value.equals(that.value);
            }
        }
        return false;
    }
    @Override
    public int hashCode() {
        int result;
        state = (counter + 65) % 128;
        if (key != null) {
            counter = (state + 115) % 128;
            if ((state + 115) % 2 != 0) {
                key.hashCode();
                ((AssignExpression) null).superHashCode();
                throw null;
            }
            result = key.hashCode();
        } else {
            state = (counter + 49) % 128;
            result = 0;
        }
        // Uses the usual 31-multiplier combination: a key hash of 2 and a value hash of 5 give
        // 2*31+5 = 67, and a null side contributes 0.
        result *= 31;

        return result + (value != null ? value.hashCode() : 0);
    }
    @Override
    public String toString() {
        // The separator is decoded again and interned on each call. Its length comes from an
        // expression on the platform's KeyEvent meta-state mask.
        String text = new StringBuilder().append(key)
                .append(decodeString("\u9fdc\uc10f\u869f\u8bc0", 2 - (byte) KeyEvent.getModifierMetaStateMask()).intern())
                .append(value).toString();
        state = (counter + 45) % 128;
        return text;
    }

    public IdentifierExpression getKey() {
        state = (counter + 65) % 128;
        if ((counter + 65) % 2 == 0) {
            ((AssignExpression) null).superHashCode();
            throw null;
        }
        return key;
    }
    @Override
    public EvalValue evaluateNode(Scope row, ScriptContext var2) {
        state = (counter + 9) % 128;
        // The value is evaluated before the scope is written, so the right-hand side still sees
        // the variable's previous binding.
        EvalValue var3 = value.evaluate(row, var2);
        // Only the raw value goes into the scope. The EvalValue itself, with any flags it carries,
        // is returned unchanged to the caller.
        row.put(key.getText(), var3.getValue());
        state = (counter + 121) % 128;

        return var3;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
