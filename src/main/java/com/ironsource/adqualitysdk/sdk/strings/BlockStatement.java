/*
 * Runs an ordered array of statements as one block and renders it as text. evaluate builds one
 * child Scope from the caller's scope and passes it, with the same ScriptContext, to each rule in
 * order. It returns the first result that is negated, flagged or enabled, otherwise the last
 * result. equals and hashCode compare the rules array by reference. The static counters shift and
 * state are rewritten modulo 128 by every method except the constructor and decryptWithFlags.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.List;

public final class BlockStatement extends Statement {
    /**
     * Filled once by the constructor and never null after it; array order is evaluation and print
     * order.
     */
    private Statement[] rules;
    /**
     * Subtracted from every char in decryptWithFlags and never reassigned here.
     */
    private static int offset = 135;
    private static int shift;
    private static int state = 1;

    @Override
    public final boolean equals(Object object) {
        int result;
        result = shift + 113;
        state = result % 128;
        if (result % 2 == 0) {
            int result2 = 6 / 0;
            if (this == object) {
                return true;
            }
        } else if ((this == object ? 88 : 31) == 88) {
            return true;
        }
        // Both objects must be exactly BlockStatement, so a subclass never compares equal.
        if (object != null && getClass() == object.getClass()) {
            BlockStatement other = (BlockStatement) object;
            Statement[] ownRules = this.rules;
            if (ownRules != null) {
                result = shift + 85;
                state = result % 128;
                if ((result % 2 == 0 ? 40 : 82) != 82) {
                    // Arrays inherit Object.equals, so this holds only when both blocks share one
                    // array, which separate constructor calls never produce.
                    ownRules.equals(other.rules);
                    throw null;
                }
                return ownRules.equals(other.rules);
            }
            // Reached only when this block has no array; both null counts as equal.
            if (other.rules == null) {
                result = shift + 41;
                state = result % 128;
                int result2 = result % 2;
                return true;
            }
            result = state + 59;
            shift = result % 128;
            int result2 = result % 2;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int result;
        result = shift + 83;
        state = result % 128;
        if (result % 2 == 0) {
            Statement[] ownRules = this.rules;
            int result2 = 11 / 0;
            if ((ownRules != null ? 0 : 1) == 1) {
                return 0;
            }
        } else if ((this.rules != null ? 25 : 67) != 25) {
            return 0;
        }
        // Identity hash of the array, matching the reference comparison in equals.
        int hashCode = this.rules.hashCode();
        result = state + 47;
        shift = result % 128;
        if ((result % 2 != 0 ? 1 : 0) != 1) {
            return hashCode;
        }
        int result2 = 35 / 0;
        return hashCode;
    }

    // Stops at the first rule whose result is negated, flagged or enabled.
    @Override
    public final EvalValue evaluate(Scope scope, ScriptContext scriptContext) {
        // Returned unchanged when there are no rules, so an empty block yields a value holding
        // null.
        EvalValue resultValue = new EvalValue(null);
        // One scope per evaluate call, shared by all rules of this block so each rule sees what
        // earlier rules did to it.
        Scope scopedRequest = new Scope(scope);
        Statement[] ownRules = this.rules;
        int length = ownRules.length;
        int zero = 0;
        int index = 0;
        while ((index < length ? 90 : 6) != 6) {
            resultValue = ownRules[index].evaluate(scopedRequest, scriptContext);
            if ((!resultValue.isNegated() ? 8 : 13) != 13) {
                int result = shift + 67;
                state = result % 128;
                int result2 = result % 2;
                // Advances only when the result is none of negated, flagged or enabled. With rules
                // a, b, c where b returns a flagged value, c never runs and b's value is returned.
                if (!resultValue.isFlagged() && (resultValue.isEnabled() ? 49 : 2) == 2) {
                    index++;
                    continue;
                }
            }
            int result = shift + 59;
            state = result % 128;
            if ((result % 2 != 0 ? 1 : zero) == 0) {
                throw null;
            }
            return resultValue;
        }
        // Every rule passed through, so the last rule's value is returned.
        int result = shift + 51;
        state = result % 128;
        int result2 = result % 2;
        return resultValue;
    }

    /**
     * The array is sized to the list, so toArray fills it in place; later edits to the list do not
     * reach this block.
     */
    public BlockStatement(List<Statement> list) {
        this.rules = new Statement[list.size()];
        list.toArray(this.rules);
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        // Prefix appended once, before any rule.
        stringBuilder.append(BlockStatement.decryptWithFlags(Color.alpha(0) + 2, "9\uffc8", false, 2 - KeyEvent.normalizeMetaState(0), 201 - (ViewConfiguration.getLongPressTimeout() >> 16)).intern());
        Statement[] ownRules = this.rules;
        int length = ownRules.length;
        int result = state + 87;
        shift = result % 128;
        int result2 = result % 2;
        for (int index = 0; (index < length ? 58 : 2) == 58; index++) {
            result = state + 15;
            shift = result % 128;
            result2 = result % 2;
            Statement rule = ownRules[index];
            // Each rule's own toString sits between this fragment and the one after it.
            stringBuilder.append(BlockStatement.decryptWithFlags(View.MeasureSpec.makeMeasureSpec(0, 0) + 4, "\0\0\0\0", false, -ImageFormat.getBitsPerPixel(0), ExpandableListView.getPackedPositionType(0L) + 167).intern());
            stringBuilder.append(rule.toString());
            stringBuilder.append(BlockStatement.decryptWithFlags(1 - Color.red(0), "\0", true, 1 - (ViewConfiguration.getScrollBarFadeDuration() >> 16), 145 - ExpandableListView.getPackedPositionGroup(0L)).intern());
        }
        float f = PointF.length(0.0f, 0.0f);
        // Closing fragment appended after the last rule.
        return stringBuilder.append(BlockStatement.decryptWithFlags(1 - (f > 0.0f ? 1 : f == 0.0f ? 0 : -1), "\0", false, 1 - KeyEvent.keyCodeFromString(""), 259 - ImageFormat.getBitsPerPixel(0)).intern()).toString();
    }

    // Decodes an obfuscated literal: shifts each char, then optionally rotates and reverses the buffer.
    private static String decryptWithFlags(int length, String encoded, boolean reversed, int rotation, int delta) {
        // Only the first length chars are read, so length must not exceed the encoded string's
        // length.
        char[] arrc = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
        String decoded;
        // The lock serializes use of CharCipher's static fields, which serve as the loop's working
        // variables.
        synchronized (CharCipher.lock) {
            char[] arrc2 = new char[length];
            CharCipher.index = 0;
            while (CharCipher.index < length) {
                CharCipher.current = arrc[CharCipher.index];
                // Each char becomes input plus delta minus offset, wrapping in the char range;
                // with delta 200 and offset 135, char 10 becomes 75.
                arrc2[CharCipher.index] = (char) (CharCipher.current + delta);
                arrc2[CharCipher.index] -= offset;
                CharCipher.index++;
            }
            // Left rotation by rotation places: length 4, rotation 1 turns a,b,c,d into b,c,d,a;
            // rotation must not exceed length.
            if (rotation > 0) {
                CharCipher.rotation = rotation;
                char[] copy = new char[length];
                System.arraycopy(arrc2, 0, copy, 0, length);
                System.arraycopy(copy, 0, arrc2, length - CharCipher.rotation, CharCipher.rotation);
                System.arraycopy(copy, CharCipher.rotation, arrc2, 0, length - CharCipher.rotation);
            }
            // Reversal runs after the rotation, on the rotated chars.
            if (reversed) {
                char[] reversedChars = new char[length];
                CharCipher.index = 0;
                while (CharCipher.index < length) {
                    reversedChars[CharCipher.index] = arrc2[length - CharCipher.index - 1];
                    CharCipher.index++;
                }
                arrc2 = reversedChars;
            }
            decoded = new String(arrc2);
        }
        return decoded;
    }
}
