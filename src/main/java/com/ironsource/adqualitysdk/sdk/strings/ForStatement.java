/*
 * Script for-loop node. evaluate runs the init expression once, then repeats the body and the
 * update while the condition evaluates truthy, and stops early on two kinds of body result. equals
 * and hashCode compare and combine the four parts, treating null as a value of its own, so loops
 * with equal parts hash alike. toString joins the parts with text pieces from decodeString, which
 * holds TextCipher.lock because it steps through the shared static TextCipher.index. The counters
 * cursor and slot are static, so every instance and method shares them.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import android.graphics.Color;
import android.graphics.PointF;
import android.text.TextUtils;
import android.view.View;

public final class ForStatement extends Statement {
    private static int cursor;
    /**
     * decodeMaskA and decodeMaskB enter the update of the second char of each pair, which is
     * computed from the first char; decodeMaskC and decodeKeyHigh enter the update of the first
     * char, which is computed from the second.
     */
    private static char decodeKeyHigh = '\u914e';
    private static char decodeMaskA = '\u26ea';
    private static char decodeMaskB = '\ue82b';
    private static char decodeMaskC = '\u30ee';
    /**
     * runStep skips a null init or update, but evaluate calls condition and body without a null
     * check, so both must be set before evaluate runs.
     */
    private Expression init;
    private Statement body;
    private Expression condition;
    private Expression update;
    private static int slot = 1;

    /**
     * Stores the four parts as given, with no checks.
     */
    public ForStatement(Expression init, Expression condition, Expression update, Statement body) {
        this.init = init;
        this.condition = condition;
        this.update = update;
        this.body = body;
    }

    // Decodes an obfuscated literal: 16 rounds per pair of chars, then keeps the first keepLen chars.
    private static String decodeString(String text, int keepLen) {
        // Each pass reads the chars at index and index+1, so the input length must be even, and
        // keepLen must not exceed that length.
        char[] chars = (char[]) (text != null ? text.toCharArray() : text);
        // TextCipher.index is static and shared with other decoders, so the whole walk runs under
        // TextCipher.lock.
        synchronized (TextCipher.lock) {
            char[] omx = new char[chars.length];
            TextCipher.index = 0;
            char[] pair = new char[2];
            while (TextCipher.index < chars.length) {
                pair[0] = chars[TextCipher.index];
                pair[1] = chars[TextCipher.index + 1];
                // In each of the 16 rounds, a mix of the first char, its 4-bit left and 5-bit
                // right shifts and the running sum is taken away from the second char. The same is
                // then done the other way round for the first char, and the sum drops by a fixed
                // step. The char casts keep both halves at 16 bits.
                int sum = 58224;
                for (int loop = 0; loop < 16; loop++) {
                    pair[1] = (char) (pair[1] - ((pair[0] + sum) ^ (((pair[0] << 4) + decodeMaskA) ^ ((pair[0] >>> 5) + decodeMaskB))));
                    pair[0] = (char) (pair[0] - ((pair[1] + sum) ^ (((pair[1] << 4) + decodeMaskC) ^ ((pair[1] >>> 5) + decodeKeyHigh))));
                    sum -= 40503;
                }
                omx[TextCipher.index] = pair[0];
                omx[TextCipher.index + 1] = pair[1];
                TextCipher.index += 2;
            }
            return new String(omx, 0, keepLen);
        }
    }

    /**
     * Evaluates an optional init or update expression. A null step gives an EvalValue holding null
     * and is never called; evaluate ignores the returned value either way.
     */
    private static EvalValue runStep(Expression step, Scope input, ScriptContext output) {
        int next = slot + 19;
        int wrapped = next % 128;
        cursor = wrapped;
        int parity = next % 2;
        if ((step != null ? 25 : 26) != 25) {
            return new EvalValue(null);
        }
        wrapped += 97;
        slot = wrapped % 128;
        int parity2 = wrapped % 2;
        return step.evaluate(input, output);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            int next = slot + 71;
            cursor = next % 128;
            int parity = next % 2;
            return true;
        }
        if (obj != null) {
            int next = cursor + 119;
            slot = next % 128;
            int parity = next % 2;
            // Parts are compared in the order init, condition, update, body, and the first
            // mismatch returns false.
            if (getClass() == obj.getClass()) {
                ForStatement that = (ForStatement) obj;
                Expression init = this.init;
                // A null part equals only a null part; otherwise the part's own equals decides.
                if (init != null ? !init.equals(that.init) : that.init != null) {
                    return false;
                }
                Expression condition = this.condition;
                // The labelled block lets a matching condition jump straight to the update check,
                // while every mismatch falls through to return false.
                secondCheck:
                {
                    if (condition != null) {
                        int next2 = cursor + 53;
                        slot = next2 % 128;
                        if (next2 % 2 == 0) {
                            condition.equals(that.condition);
                            ((ForStatement) null).superHashCode();
                            throw null;
                        }
                        if (condition.equals(that.condition)) {
                            break secondCheck;
                        }
                    } else if ((that.condition != null ? 0 : 1) == 1) {
                        break secondCheck;
                    }
                    int next2 = slot + 77;
                    cursor = next2 % 128;
                    if (next2 % 2 != 0) {
                        int trap = 61 / 0;
                    }
                    return false;
                }
                Expression update = this.update;
                int absentMarker = 51;
                // update follows the same rule as init: null matches only null, otherwise its
                // equals decides.
                if ((update != null ? 1 : 0) != 1) {
                    if ((that.update == null ? 46 : absentMarker) != 46) {
                        return false;
                    }
                } else if (!update.equals(that.update)) {
                    int next3 = slot + 51;
                    cursor = next3 % 128;
                    int parity3 = next3 % 2;
                    return false;
                }
                Statement body = this.body;
                Statement otherBody = that.body;
                // The body comparison gives the final answer, and two null bodies make the loops
                // equal.
                if (body != null) {
                    return body.equals(otherBody);
                }
                if (otherBody == null) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int next = slot + 105;
        cursor = next % 128;
        int parity = next % 2;
        int zero = 0;
        if ((parity != 0 ? 0 : 1) == 0) {
            ((ForStatement) null).superHashCode();
            throw null;
        }
        Expression init = this.init;
        // Combines the four parts with multiplier 31, each null part counting as 0, so equal loops
        // give equal hashes. For example, parts hashing 1, 2, 3 and 4 give ((1*31+2)*31+3)*31+4 =
        // 31810.
        int result = ((init != null ? 89 : 57) != 89 ? 0 : init.hashCode()) * 31;
        Expression condition = this.condition;
        int hashCode;
        if (condition != null) {
            int next2 = cursor + 29;
            slot = next2 % 128;
            int parity2 = next2 % 2;
            hashCode = condition.hashCode();
        } else {
            int next2 = slot + 29;
            cursor = next2 % 128;
            int parity2 = next2 % 2;
            hashCode = 0;
        }
        int result2 = (result + hashCode) * 31;
        Expression update = this.update;
        int result3 = (result2 + (update != null ? update.hashCode() : 0)) * 31;
        Statement body = this.body;
        return result3 + ((body != null ? 0 : 1) != 1 ? body.hashCode() : zero);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        int zero = 0;
        // The text is a decoded piece, init, a piece, condition, a piece, update, a piece, then
        // body. A null init or update is left out, while a null condition or body is appended as
        // the word null by StringBuilder.
        sb.append(decodeString("", 5 - Color.green(0)).intern());
        Expression init = this.init;
        if (init != null) {
            sb.append(init);
            int next = cursor + 37;
            slot = next % 128;
            int parity = next % 2;
        }
        sb.append(decodeString("", 2 - View.resolveSize(0, 0)).intern());
        sb.append(this.condition);
        sb.append(decodeString("", TextUtils.getCapsMode("", 0, 0) + 2).intern());
        Expression update = this.update;
        if ((update != null ? 1 : zero) == 1) {
            sb.append(update);
        }
        // PointF.length(0, 0) is 0, so the sign test adds nothing and the last piece is decoded
        // with keepLen 2.
        float length = PointF.length(0.0F, 0.0F);
        String str = sb.append(decodeString("", 2 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)).intern())
                .append(this.body).toString();
        int next = cursor + 115;
        slot = next % 128;
        if ((next % 2 == 0 ? 72 : 16) == 72) {
            ((ForStatement) null).superHashCode();
            throw null;
        }
        return str;
    }

    @Override
    public final EvalValue evaluate(Scope input, ScriptContext output) {
        int next = slot + 91;
        cursor = next % 128;
        int parity = next % 2;
        // init runs exactly once, before the first condition test.
        runStep(this.init, input, output);
        // The condition is evaluated again before every pass, including the first, so a condition
        // that is falsy at the start runs the body zero times.
        while ((this.condition.evaluate(input, output).isTruthy() ? 76 : 9) == 76) {
            EvalValue result = this.body.evaluate(input, output);
            // A flagged body result ends the loop, and evaluate then returns an EvalValue holding
            // null rather than that result.
            if ((!result.isFlagged() ? 1 : 0) != 1) {
                break;
            }
            // A negated body result is handed back as the loop's own result, skipping the update,
            // so the caller receives it unchanged.
            if ((result.isNegated() ? 32 : 36) != 36) {
                int next2 = cursor + 91;
                slot = next2 % 128;
                if (next2 % 2 == 0) {
                    throw null;
                }
                return result;
            }
            // update runs only after a body pass whose result was neither flagged nor negated.
            runStep(this.update, input, output);
            int next2 = slot + 87;
            cursor = next2 % 128;
            int parity2 = next2 % 2;
        }
        // Both a falsy condition and a flagged body result end up here and return an EvalValue
        // holding null.
        return new EvalValue(null);
    }

    /**
     * Returns Object's identity-based hashCode, bypassing the override above.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
