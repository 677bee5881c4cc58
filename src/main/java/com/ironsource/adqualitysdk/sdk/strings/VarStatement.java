/*
 * Holds one var declaration of the script interpreter as a list of expressions, each a bare
 * identifier, an assignment or some other expression. evaluate walks the list in order, declaring
 * each identifier or assignment key in the Scope before that item is evaluated, and returns an
 * EvalValue wrapping null. toString joins the items between decodeString literals, or gives a
 * single literal when there is no list.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import android.graphics.PointF;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public final class VarStatement extends Statement {
    /**
     * Static step counters kept modulo 128, shared by every instance; toString and evaluate
     * advance them to pick between branches.
     */
    private static int cursor = 1;
    private static int slot;
    /**
     * Declared items in source order; evaluate iterates this without a null check, while toString
     * handles null.
     */
    private List<Expression> items;
    /**
     * Mixed into every char that decodeString produces.
     */
    private static long decodeKey = -1464509837609767641L;

    public VarStatement(List<Expression> list) {
        this.items = list;
    }

    // Decodes an obfuscated literal by XOR with the position, the shift and the key.
    private static String decodeString(String text, int keepLen) {
        char[] chars = (char[]) (text != null ? text.toCharArray() : text);
        // The shift and index live in shared static fields, so the whole loop runs under the
        // ShiftTables lock to keep another decoder from moving them mid-string.
        synchronized (ShiftTables.lock) {
            ShiftTables.shift = keepLen;
            char[] omx = new char[chars.length];
            ShiftTables.index = 0;
            while (ShiftTables.index < chars.length) {
                // The mask is (index * shift) XOR key, and only the low 16 bits survive the char
                // cast; at index 0 the mask is just the key's low 16 bits.
                omx[ShiftTables.index] = (char) (chars[ShiftTables.index] ^ ((ShiftTables.index * ShiftTables.shift) ^ decodeKey));
                ShiftTables.index++;
            }
            return new String(omx);
        }
    }

    @Override
    public final String toString() {
        int i = slot + 23;
        cursor = i % 128;
        if ((i % 2 == 0 ? 0 : 1) != 1) {
            throw null;
        }
        // A null list skips the join and falls through to the single literal at the end.
        if (this.items != null) {
            String concat = new StringBuilder()
                    .append(decodeString("", TextUtils.indexOf("", '0', 0, 0) + 61604).intern())
                    .append(TextUtils.join(decodeString("", (ViewConfiguration.getTapTimeout() >> 16) + 27983).intern(),
                            this.items))
                    .append(decodeString("", (ViewConfiguration.getTouchSlop() >> 8) + 3659).intern()).toString();
            int i2 = cursor + 59;
            slot = i2 % 128;
            if ((i2 % 2 != 0 ? 85 : 50) != 50) {
                throw null;
            }
            return concat;
        }
        float length = PointF.length(0.0F, 0.0F);
        // PointF.length(0, 0) is 0, so the ternary yields 0 and the shift passed is exactly 17827.
        return decodeString("", 17827 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)).intern();
    }

    @Override
    public final EvalValue evaluate(Scope input, ScriptContext output) {
        Iterator<Expression> it = this.items.iterator();
        while (true) {
            int hasNext = it.hasNext() ? 1 : 0;
            // Reset on every pass so an item that is neither kind never reuses the previous item's
            // key.
            IdentifierExpression key = null;
            // An empty list ends here on the first pass.
            if (hasNext != 1) {
                return new EvalValue(null);
            }
            Expression item = it.next();
            if (item instanceof IdentifierExpression) {
                key = (IdentifierExpression) item;
                int i5 = slot + 93;
                cursor = i5 % 128;
                int i6 = i5 % 2;
            } else if (item instanceof AssignExpression) {
                key = ((AssignExpression) item).getKey();
            }
            if (key != null) {
                int i7 = cursor + 97;
                slot = i7 % 128;
                List list;
                // Both branches build the same one-element list of the name.
                if ((i7 % 2 != 0 ? 1 : 0) != 1) {
                    list = Arrays.asList(new String[]{key.getText()});
                } else {
                    String[] strArr = new String[1];
                    strArr[0] = key.getText();
                    list = Arrays.asList(strArr);
                }
                input.declare(list);
            }
            // Runs for every item, declared or not, and after declare, so an assignment's name
            // already exists in input when its value is stored.
            item.evaluateNode(input, output);
        }
    }
}
