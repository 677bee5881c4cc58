/*
 * Evaluates one named function call in a script expression tree. evaluateNode evaluates every
 * argument in order, then handles a decoded reserved name by logging the first argument with the
 * response id and returning a null value. Any other name is resolved first as a ScriptFunction in
 * the Scope, then among the ScriptContext's functions, and last through the context's Invoker.
 * Equality and hashing use the sanitized name and the argument array element by element.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import android.graphics.ImageFormat;
import android.view.Gravity;
import android.view.KeyEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FunctionExpression extends Expression {

    private static int nextIndex = 1;
    private static int lastIndex;
    private static long xorKey = -4621864628471672876L;

    private String name;
    private Expression[] args;

    /**
     * The list is copied into a new array, so later changes to the list do not reach this node. A
     * null list throws NullPointerException.
     */
    public FunctionExpression(String name, List<Expression> args, SourcePosition owner) {
        super(owner);
        this.name = Strings.sanitize(name);
        this.args = new Expression[args.size()];
        args.toArray(this.args);
    }

    /**
     * Same char-by-char XOR as in FieldExpression, under the shared ShiftTables lock. A null
     * source throws NullPointerException at charArray.length.
     */
    private static String decode(String source, int keyShift) {
        char[] charArray = source != null ? source.toCharArray() : null;
        char[] res;
        synchronized (ShiftTables.lock) {
            ShiftTables.shift = keyShift;
            int length = charArray.length;
            res = new char[length];
            for (ShiftTables.index = 0; ShiftTables.index < length; ShiftTables.index++) {
                res[ShiftTables.index] = (char) (charArray[ShiftTables.index] ^ (ShiftTables.index * ShiftTables.shift) ^ xorKey);
            }
        }
        return new String(res);
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o != null && getClass() == o.getClass()) {
                FunctionExpression that = (FunctionExpression) o;
                if (!name.equals(that.name)) {
                    int step = nextIndex + 99;
                    lastIndex = step % 128;
                    return false;
                }
                // Arrays.equals compares by position with each element's equals and treats two
                // null elements as equal, so argument order matters.
                return Arrays.equals(args, that.args);
            }
            return false;
        }
        int step = lastIndex;
        int first = step + 13;
        nextIndex = first % 128;
        boolean same = first % 2 != 0;
        step += 75;
        nextIndex = step % 128;
        if (step % 2 != 0) {
            return same;
        }
        int crash = 45 / 0; // always throws ArithmeticException
        return same;
    }

    @Override
    public int hashCode() {
        int step = lastIndex + 77;
        int next = step % 128;
        nextIndex = next;
        String name = this.name;
        int result;
        if (name != null) {
            next += 21;
            lastIndex = next % 128;
            result = name.hashCode();
            step = nextIndex + 71;
            lastIndex = step % 128;
        } else {
            result = 0;
        }
        // Arrays.hashCode matches the Arrays.equals check above. For a null name and no arguments,
        // the empty array hashes to 1, so the result is 31 * 0 + 1 = 1.
        result = 31 * result + Arrays.hashCode(args);
        return result;
    }

    @Override
    public String toString() {
        int step = nextIndex + 25;
        lastIndex = step % 128;
        String description = describeCall(args);
        step = nextIndex + 125;
        lastIndex = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return description;
    }

    /**
     * Renders the name, a decoded opening mark, the text buildString makes from the given array,
     * and a decoded closing mark. toString passes this node's own args.
     */
    String describeCall(Object[] args) {
        String description = name + decode("\ucffc", 22811 - Gravity.getAbsoluteGravity(0, 0)).intern() + buildString(args)
                + decode("\ucffd", KeyEvent.getDeadChar(0, 0) + 25111).intern();
        int step = lastIndex + 95;
        nextIndex = step % 128;
        return description;
    }

    final String getName() {
        int step = lastIndex + 29;
        int next = nextIndex = step % 128;
        String result = this.name;
        step = next + 95;
        lastIndex = step % 128;
        return result;
    }

    /**
     * Returns the internal array itself, so changes a caller makes to it also change this node's
     * equality and hash.
     */
    final Expression[] getArgs() {
        int step = nextIndex;
        int first = step + 53;
        lastIndex = first % 128;
        if (first % 2 != 0) {
            ((FunctionExpression) null).superHashCode();
            throw null;
        }
        Expression[] result = args;
        step += 35;
        lastIndex = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return result;
    }

    /**
     * Arguments are evaluated left to right and unwrapped with getValue, so the list has one entry
     * per argument, and none for an empty array. Exceptions from an argument propagate, because
     * nothing here catches them.
     */
    final List<Object> evaluateArgs(Scope req, ScriptContext resp) {
        List<Object> values = new ArrayList<Object>();
        int step = nextIndex + 61;
        lastIndex = step % 128;
        for (Expression arg : args) {
            EvalValue val = arg.evaluate(req, resp);
            values.add(val.getValue());
            step = lastIndex + 17;
            nextIndex = step % 128;
        }
        return values;
    }

    @Override
    public EvalValue evaluateNode(Scope req, ScriptContext resp) {
        // Arguments are evaluated before the name is checked, so their side effects happen even on
        // the logging path.
        List<Object> args = evaluateArgs(req, resp);
        if (getName().equals(decode("\ucfb8\u60f4\u912d", 44878 - ImageFormat.getBitsPerPixel(0)).intern())) {
            // args.get(0) throws IndexOutOfBoundsException when the call has no arguments.
            // Concatenating with "" turns a null argument into the text "null".
            AdQualityLogger.logError(decode("\ucf87\u04d5\u593e\uae02", (android.os.Process.getThreadPriority(0) + 20 >> 6) + 52051).intern()
                    + resp.getId(), args.get(0) + "");
            EvalValue result = new EvalValue((Object) null);
            int step = nextIndex + 113;
            lastIndex = step % 128;
            return result;
        }
        try {
            // A lookup result that is not a ScriptFunction throws ClassCastException, and a null
            // result throws NullPointerException at execute. Both of these, and any exception
            // thrown inside execute, send control to the fallbacks below.
            ScriptFunction opt = (ScriptFunction) req.lookup(getName());
            return new EvalValue(opt.execute(req, resp, args));
        } catch (Exception e) {
            // Falls back to the response's commands, then to the invoker
            if (resp.lookupFunction(getName()) != null)
                return resp.lookupFunction(getName()).execute(req, resp, args).setNegated(false);
            // This is the last resort. prepare runs only here, just before invoke, and exceptions
            // from either call propagate to the caller.
            Invoker invoker = resp.getInvoker();
            String functionName = getName();
            resp.prepare();
            Object value = invoker.invoke(resp, functionName, args, req);
            EvalValue result = new EvalValue(value);
            int step = nextIndex + 35;
            lastIndex = step % 128;
            return result;
        }
    }

    /**
     * Returns the Expression superclass hash, bypassing this class's override.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
