/*
 * Base of the script expression tree: each subclass computes its own node in evaluateNode, and
 * evaluate keeps evaluating while a result wraps another Expression, so callers get a final value.
 * describe and getCount read the node's source position for error text and counts, with fallbacks
 * when the position is null. buildString joins arguments into one string, adding decoded text
 * between them and around string arguments. Decoded text always comes from decodeTable, which
 * writes the shared CryptoState fields while holding CryptoState.lock.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

/**
 * Base of the expression tree. Subclasses supply evaluateNode, and evaluate resolves nested
 * sources. The position may be null; describe and getCount then take their fallback paths.
 */
public abstract class Expression {

    /**
     * Step counters, reduced modulo 128 after each update so they stay in 0..127; they are plain
     * statics read and written without a lock.
     */
    private static int lastIndex;
    private static int nextIndex = 1;
    private static short[] shortTable;
    /**
     * decodeTable adds keyOffset to its tableOffset argument to index the table, and charKey to
     * keyShift to get the first character.
     */
    private static int keyOffset = 434229393;
    private static int keyBase = 60;
    private static int charKey = 1361051912;
    /**
     * byteTable is assigned here and nowhere else in this class, so decodeTable reads it rather
     * than shortTable.
     */
    private static byte[] byteTable = {110, -27, -84, 94, -83, 86, -95, 20, -11, 74, 24, 0, 0, 0};
    private SourcePosition position;

    public Expression(SourcePosition position) {
        this.position = position;
    }

    /**
     * The first argument gets no separator; each later one is preceded by one. An empty array
     * gives "", and a non-string argument such as 5 is appended through StringBuilder.append, so
     * null would appear as "null".
     */
    static String buildString(Object[] args) {
        StringBuilder builder = new StringBuilder();
        boolean needsSeparator = false;
        for (Object arg : args) {
            if (!needsSeparator) {
                needsSeparator = true;
            } else {
                int step = lastIndex + 79;
                nextIndex = step % 128;
                // For these inputs the platform calls return fixed results: getMirror('0') is '0',
                // so shiftAdjust is 0, and getOffsetBefore("", 0) is 0, so tableOffset cancels
                // keyOffset and the table index starts at 0.
                short shiftAdjust = (short) (AndroidCharacter.getMirror('0') - 48);
                int tableOffset = TextUtils.getOffsetBefore("", 0) - 434229393;
                long elapsedRealtime = SystemClock.elapsedRealtime();
                builder.append(decodeTable(shiftAdjust, tableOffset,
                        -1361051867 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                        (byte) (TextUtils.getCapsMode("", 0, 0) - 102),
                        (ViewConfiguration.getScrollBarSize() >> 8) - 58).intern());
                step = nextIndex + 9;
                lastIndex = step % 128;
            }
            // A string argument is placed between two decoded pieces; anything else is appended as
            // it is.
            if (arg instanceof String) {
                int step = lastIndex + 45;
                nextIndex = step % 128;
                builder.append(decodeTable((short) (android.os.Process.getGidForName("") + 1),
                        ExpandableListView.getPackedPositionType(0L) - 434229392,
                        TextUtils.getCapsMode("", 0, 0) - 1361051878, (byte) (-118 - TextUtils.getCapsMode("", 0, 0)),
                        -59 - TextUtils.indexOf("", "")).intern());
                builder.append(arg);
                short shiftAdjust = (short) (-1 - (byte) KeyEvent.getModifierMetaStateMask());
                int tableOffset = TextUtils.indexOf("", '0') - 434229391;
                int keyShift = -1361051879 - MotionEvent.axisFromString("");
                byte xorKey = (byte) (-118 - Color.alpha(0));
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                builder.append(decodeTable(shiftAdjust, tableOffset, keyShift, xorKey,
                        -58 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)).intern());
            } else {
                builder.append(arg);
            }
        }
        return builder.toString();
    }

    // Rebuilds a string from the encoded table: each character is the previous one plus a keyed table entry
    private static String decodeTable(short shiftAdjust, int tableOffset, int keyShift, byte xorKey, int keyAdjust) {
        String str;
        // The lock matters because the loop keeps its position, key and previous character in
        // shared static CryptoState fields; two decodes at once would mix them.
        synchronized (CryptoState.lock) {
            int base = keyBase;
            int totalKey = keyAdjust + base;
            boolean isDefaultKey = (totalKey == -1);
            if (isDefaultKey) {
                if (byteTable != null) {
                    totalKey = (byte) (byteTable[keyOffset + tableOffset] + base);
                } else {
                    totalKey = (short) (shortTable[keyOffset + tableOffset] + base);
                }
            }
            StringBuilder builder = new StringBuilder();
            if (totalKey > 0) {
                // Table entries are read backwards from this position, one per character after the
                // first. The +1 skips past the length entry when the length itself came from the
                // table.
                CryptoState.position = tableOffset + totalKey - 2 + keyOffset + (isDefaultKey ? 1 : 0);
                CryptoState.key = xorKey;
                int startVal = keyShift + charKey;
                // The char cast keeps the low 16 bits, so an int sum that overflows still yields a
                // character.
                CryptoState.current = (char) startVal;
                builder.append(CryptoState.current);
                CryptoState.previous = CryptoState.current;
                CryptoState.counter = 1;
                while (CryptoState.counter < totalKey) {
                    if (byteTable != null) {
                        byte entry = byteTable[CryptoState.position--];
                        // Each character is the previous one plus the table entry, shifted by
                        // shiftAdjust and XORed with the key.
                        CryptoState.current = (char) (CryptoState.previous + ((byte) (entry + shiftAdjust) ^ CryptoState.key));
                    } else {
                        short entry = shortTable[CryptoState.position--];
                        CryptoState.current = (char) (CryptoState.previous + ((short) (entry + shiftAdjust) ^ CryptoState.key));
                    }
                    builder.append(CryptoState.current);
                    CryptoState.previous = CryptoState.current;
                    CryptoState.counter++;
                }
            }
            str = builder.toString();
        }
        return str;
    }

    // Follows nested sources until the evaluated value is no longer a Expression
    public final EvalValue evaluate(Scope req, ScriptContext resp) {
        Expression currentSource = this;
        while (true) {
            EvalValue result = currentSource.evaluateNode(req, resp);
            // A null result is passed straight back to the caller.
            if (result == null) {
                return result;
            }
            int step = lastIndex + 23;
            nextIndex = step % 128;
            if (step % 2 == 0) {
                boolean isNestedValue = result.getValue() instanceof Expression;
                int crash = 79 / 0; // always throws ArithmeticException
                if (!isNestedValue) {
                    return result;
                }
            } else if (!(result.getValue() instanceof Expression)) {
                return result;
            }
            // Otherwise the wrapped expression is evaluated in the same scope and context, on the
            // next pass of the loop.
            currentSource = (Expression) result.getValue();
            step = lastIndex + 31;
            nextIndex = step % 128;
        }
    }

    /**
     * Returns a decoded prefix followed by the position's string form, or an empty string when there
     * is no position.
     */
    public final String describe() {
        if (position != null) {
            // The decoded prefix is followed by the position's string form; ErrorValue appends
            // this to its message.
            String description = decodeTable((short) (-1 - MotionEvent.axisFromString("")),
                    -434229392 - (android.os.Process.myPid() >> 22), -1361051880 - (KeyEvent.getMaxKeyCode() >> 16),
                    (byte) (89 - KeyEvent.keyCodeFromString("")), -49 - (ViewConfiguration.getDoubleTapTimeout() >> 16))
                    .intern() + position;
            int step = lastIndex + 17;
            nextIndex = step % 128;
            return description;
        }
        int step = lastIndex + 77;
        nextIndex = step % 128;
        if (step % 2 != 0) {
            return "";
        }
        int crash = 79 / 0; // always throws ArithmeticException
        return "";
    }

    /**
     * Returns -1 without a position; otherwise returns the position's count.
     */
    public final int getCount() {
        SourcePosition position = this.position;
        boolean hasPosition = position != null;
        // -1 marks a missing position, so callers can tell it apart from a real count.
        if (!hasPosition) {
            int step = nextIndex + 113;
            lastIndex = step % 128;
            return -1;
        }
        int step = lastIndex + 49;
        nextIndex = step % 128;
        int count = position.getCount();
        step = nextIndex + 81;
        lastIndex = step % 128;
        if (step % 2 != 0) {
            ((Expression) null).superHashCode();
            throw null;
        }
        return count;
    }

    /**
     * A subclass may return null, which evaluate passes through. A value that wraps an Expression
     * is evaluated in turn.
     */
    public abstract EvalValue evaluateNode(Scope request, ScriptContext response);

    private int superHashCode() {
        return super.hashCode();
    }
}
