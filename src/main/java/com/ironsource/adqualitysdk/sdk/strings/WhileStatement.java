/*
 * Holds one while loop of the script interpreter: evaluate checks the condition and runs the body
 * for as long as the condition is truthy. A body result with isFlagged set ends the loop, and one
 * with isNegated set is handed back to the caller at once. equals and hashCode compare by
 * condition and body, treating null fields as equal to null. toString places the condition and
 * body between literals produced by decryptString.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import android.text.TextUtils;
import android.widget.ExpandableListView;

public final class WhileStatement extends Statement {
    /**
     * Static step counters kept modulo 128, shared by all instances and advanced by every public
     * method.
     */
    private static int slot = 1;
    private static int tick;
    /**
     * Four key chars mixed into each round of decryptString.
     */
    private static char keyShiftA = '\u5e50';
    private static char keyShiftB = '\u5392';
    private static char keyXorA = '\u45fa';
    private static char keyXorB = '\u811a';
    /**
     * evaluate calls condition and body without null checks, while equals, hashCode and toString
     * accept null.
     */
    private Expression condition;
    private Statement body;

    public WhileStatement(Expression condition, Statement body) {
        this.condition = condition;
        this.body = body;
    }

    // Decrypts the input two chars at a time with a 16-round TEA-style cipher
    private static String decryptString(String encoded, int length) {
        char[] src = (char[]) ((encoded != null) ? encoded.toCharArray() : encoded);
        synchronized (CharDecodeState.LOCK) {
            char[] out = new char[src.length];
            CharDecodeState.index = 0;
            char[] pair = new char[2];

            // Each pass reads chars index and index+1, so the encoded text must have an even
            // length.
            while (CharDecodeState.index < src.length) {
                pair[0] = src[CharDecodeState.index];
                pair[1] = src[CharDecodeState.index + 1];
                // The sum starts at a fixed value and drops by a fixed step each round, so the 16
                // rounds undo the mixing in reverse order, the second char before the first.
                int sum = 0xe370;

                for (int round = 0; round < 16; ++round) {
                    pair[1] = (char)(pair[1] - ((pair[0] + sum) ^ ((pair[0] << 4) + keyXorA) ^ ((pair[0] >>> 5) + keyShiftA)));
                    pair[0] = (char)(pair[0] - ((pair[1] + sum) ^ ((pair[1] << 4) + keyShiftB) ^ ((pair[1] >>> 5) + keyXorB)));
                    sum -= 0x9e37;
                }

                out[CharDecodeState.index] = pair[0];
                out[CharDecodeState.index + 1] = pair[1];
                CharDecodeState.index += 2;
            }

            // Trims the output to length, dropping padding from the last pair; five chars, for
            // example, need six encoded chars and length 5.
            return new String(out, 0, length);
        }
    }

    @Override
    public final boolean equals(Object other) {
        int i = tick + 35;
        slot = i % 128;
        if (i % 2 == 0) {
            ((WhileStatement) null).superHashCode();
            throw null;
        }

        if (this == other) return true;
        if (other == null || getClass() != other.getClass()) return false;

        WhileStatement that = (WhileStatement) other;

        // Null conditions on both sides count as equal; a null on one side only fails the
        // comparison.
        if (this.condition != null ? !this.condition.equals(that.condition) : that.condition != null) return false;

        Statement r = this.body;
        if (r != null) {
            int next = slot + 17;
            tick = next % 128;
            if (next % 2 != 0) {
                r.equals(that.body);
                ((WhileStatement) null).superHashCode();
                throw null;
            }

            return r.equals(that.body);
        }

        // With this body null, the objects are equal only if the other body is null too.
        if (that.body == null) {
            return true;
        }

        int next = slot + 31;
        tick = next % 128;
        return false;
    }

    @Override
    public final int hashCode() {
        int i = tick + 67;
        slot = i % 128;
        if (i % 2 == 0) {
            ((WhileStatement) null).superHashCode();
            throw null;
        }

        // Combined below as 31 * conditionHash + bodyHash; a condition hashing to 2 with a null
        // body gives 62. Null fields hash as 0, so objects that equals matches give equal hashes.
        int conditionHash;
        if (this.condition != null) {
            conditionHash = this.condition.hashCode();
        } else {
            conditionHash = 0;
        }

        int result = 31 * conditionHash;
        int bodyHash = 0;
        if (this.body != null) {
            bodyHash = this.body.hashCode();
        } else {
            int next = slot + 39;
            tick = next % 128;
        }

        return result + bodyHash;
    }

    @Override
    public final String toString() {
        String text = new StringBuilder().append(decryptString("", 6 - ExpandableListView.getPackedPositionChild(0L)).intern())
                .append(this.condition).append(decryptString("", TextUtils.indexOf("", "", 0) + 2).intern())
                .append(this.body).toString();
        int i = tick + 31;
        slot = i % 128;
        if (i % 2 == 0) {
            int ignored = 97 / 0;
        }

        return text;
    }

    @Override
    public final EvalValue evaluate(Scope request, ScriptContext response) {
        // The condition is evaluated again before each pass; if it is falsy at the first check,
        // the body never runs and EvalValue(null) is returned.
        while (this.condition.evaluate(request, response).isTruthy()) {
            EvalValue res = body.evaluate(request, response);
            // A flagged result leaves the loop, and the body's value is dropped in favour of
            // EvalValue(null).
            if (res.isFlagged()) {
                break;
            }
            int i = tick + 37;
            slot = i % 128;
            if (i % 2 == 0) {
                boolean negated = res.isNegated();
                int ignored = 35 / 0;
                if (!negated) {
                    continue;
                }
            } else if (!res.isNegated()) {
                continue;
            }

            // Reached only when the result has isNegated set, so the body's own value goes back to
            // the caller.
            int next = slot + 49;
            tick = next % 128;
            return res;
        }
        return new EvalValue(null);
    }

    /**
     * Gives Object's identity-based hashCode, bypassing the field-based override above.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
