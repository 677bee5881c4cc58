/*
 * Evaluates one field access in a script expression tree: the target expression is evaluated
 * first, then the named value is read from the result. A ScriptContext result is read by name
 * through its get method, and any other object is read by reflection, with every failure turned
 * into a null value. Equality and hashing depend only on the target and the field name. The text
 * form joins the target's text, a decoded separator and the field name.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import android.graphics.ImageFormat;

public final class FieldExpression extends Expression {

    /**
     * Mixed into every character in decode; the cast to char keeps only its low 16 bits.
     */
    private static long xorKey = 1764112717845136954L;
    private static int lastIndex;
    private static int nextIndex = 1;

    /**
     * Expression whose evaluated value owns the field; toString dereferences it without a null
     * check.
     */
    private Expression target;
    private String fieldName;

    public FieldExpression(Expression owner, String fieldName, SourcePosition handler) {
        super(handler);
        this.target = owner;
        this.fieldName = fieldName;
    }

    /**
     * Each output char is the input char XOR (index * shift) XOR the key, so the first char uses
     * only the key. The loop counter and shift live in static ShiftTables fields shared with other
     * decoders, so the lock keeps concurrent calls from overwriting each other's index. A null
     * text throws NullPointerException at chars.length.
     */
    private static String decode(String text, int shift) {
        char[] chars = text != null ? text.toCharArray() : null;
        String result;
        synchronized (ShiftTables.lock) {
            ShiftTables.shift = shift;
            char[] buf = new char[chars.length];
            for (ShiftTables.index = 0; ShiftTables.index < chars.length; ++ShiftTables.index) {
                buf[ShiftTables.index] = (char) (chars[ShiftTables.index] ^ (ShiftTables.index * ShiftTables.shift) ^ xorKey);
            }
            result = new String(buf);
        }
        return result;
    }

    @Override
    public final boolean equals(Object o) {
        int step = nextIndex + 77;
        lastIndex = step % 128;
        if (this == o) {
            return true;
        }
        if (o != null && getClass() == o.getClass()) {
            FieldExpression that = (FieldExpression) o;
            Expression target = this.target;
            // Targets match when both are null or when target.equals accepts the other's target.
            if (target != null ? !target.equals(that.target) : that.target != null) {
                return false;
            }
            String fieldName = this.fieldName;
            if (fieldName == null) {
                if (that.fieldName == null) {
                    step = nextIndex + 91;
                    lastIndex = step % 128;
                    return true;
                }
                step = nextIndex + 81;
                lastIndex = step % 128;
                return false;
            }
            step = nextIndex + 81;
            lastIndex = step % 128;
            String otherName = that.fieldName;
            if (step % 2 != 0) {
                fieldName.equals(otherName);
                throw null;
            }
            boolean equal = fieldName.equals(otherName);
            step = nextIndex + 59;
            lastIndex = step % 128;
            return equal;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Expression target = this.target;
        int result;
        if (target != null) {
            int step = lastIndex + 99;
            nextIndex = step % 128;
            result = target.hashCode();
            step = nextIndex + 89;
            lastIndex = step % 128;
        } else {
            result = 0;
        }
        // Null parts count as 0, so a null target with field name "a" hashes to 31 * 0 + 97 = 97.
        result = 31 * result + (fieldName != null ? fieldName.hashCode() : 0);
        int step = nextIndex + 11;
        lastIndex = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return result;
    }

    @Override
    public final String toString() {
        // The separator is interned, so repeated calls reuse one String instance. A null target
        // throws NullPointerException here.
        String description = target.toString() + decode("\u8614", ImageFormat.getBitsPerPixel(0) + 59510).intern() + fieldName;
        int step = lastIndex + 117;
        nextIndex = step % 128;
        if (step % 2 == 0) {
            ((FieldExpression) null).superHashCode();
            throw null;
        }
        return description;
    }

    @Override
    public final EvalValue evaluateNode(Scope req, ScriptContext resp) {
        int step = lastIndex + 17;
        nextIndex = step % 128;
        if (step % 2 == 0) {
            boolean isResponse = target.evaluate(req, resp).getValue() instanceof ScriptContext;
            throw null;
        }
        final Object obj = target.evaluate(req, resp).getValue();
        // ScriptContext values are read by name through get, without reflection.
        if (obj instanceof ScriptContext) {
            EvalValue retVal = new EvalValue(((ScriptContext) obj).get(fieldName));
            step = nextIndex + 63;
            lastIndex = step % 128;
            return retVal;
        }
        // Other objects are read through reflection
        try {
            // getDeclaredField sees only fields declared on the runtime class, not inherited ones,
            // and get fails on fields that are not accessible. Those failures, a missing field and
            // a null obj all end in the catch, so callers cannot tell them apart from a field
            // whose value is null.
            return new EvalValue(obj.getClass().getDeclaredField(fieldName).get(obj));
        } catch (Exception e) {
            return new EvalValue((Object) null);
        }
    }

    /**
     * Returns the Expression superclass hash, bypassing this class's override.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
