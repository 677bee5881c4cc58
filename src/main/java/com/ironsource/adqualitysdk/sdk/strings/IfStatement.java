/*
 * Script if-statement node. equals and hashCode compare and combine the condition, the true branch
 * and the false branch, treating null as a value of its own. toString writes the condition and the
 * branches between text pieces produced by decodeTable. decodeTable and the counters flag and
 * phase are static and shared by every instance, and the decoding runs under CryptoState.lock.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

/**
 * Picks a branch from a condition's truthiness; with no false branch it yields a FALSE result.
 */
public final class IfStatement extends Statement {
    /**
     * The table decodeTable reads from; it is checked first, and shortTable is consulted only
     * while this is null.
     */
    private static byte[] byteTable = new byte[]{-25, 72, -6, 53, -28, -28, -28, -25, -119, 94, 94};
    private static int flag = 0;
    /**
     * Fallback table, read only while byteTable is null.
     */
    private static short[] shortTable = null;
    /**
     * May be null; evaluate and toString both treat a null value as having no else branch.
     */
    private Statement whenFalse;
    private Statement whenTrue;
    /**
     * stride is added to size to give the output length, and to a table entry when the length is
     * read from the table.
     */
    private static int stride = 29;
    /**
     * salt is added to offset to index either table.
     */
    private static int salt = -760885258;
    private static int phase = 1;
    /**
     * seed is added to first to form the first output char.
     */
    private static int seed = 308032632;
    /**
     * evaluate tests this without a null check, so it must be set before evaluate runs.
     */
    private Expression condition;

    @Override
    public final boolean equals(Object object) {
        int result;
        // Identity returns true at once. Otherwise the other object must have the same class, and
        // then condition, whenTrue and whenFalse are compared in that order, with the first
        // mismatch returning false.
        if ((this == object ? 1 : 0) != 1) {
            if (object != null && this.getClass() == object.getClass()) {
                IfStatement other = (IfStatement) object;
                Expression condition = this.condition;
                // A null condition equals only another null condition.
                if ((condition != null ? 0 : 1) != 0) {
                    if (other.condition != null) {
                        return false;
                    }
                } else if (!condition.equals(other.condition)) {
                    result = phase + 9;
                    flag = result % 128;
                    int result2 = result % 2;
                    return false;
                }
                Statement ownWhenTrue = this.whenTrue;
                // whenTrue follows the condition's rule: null matches only null, otherwise its
                // equals decides.
                if ((ownWhenTrue != null ? 99 : 13) != 13) {
                    result = phase + 89;
                    flag = result % 128;
                    if (result % 2 != 0) {
                        ownWhenTrue.equals(other.whenTrue);
                        throw null;
                    }
                    if (!ownWhenTrue.equals(other.whenTrue)) {
                        return false;
                    }
                } else if (other.whenTrue != null) {
                    return false;
                }
                Statement ownWhenFalse = this.whenFalse;
                Statement otherWhenFalse = other.whenFalse;
                if (ownWhenFalse != null) {
                    return ownWhenFalse.equals(otherWhenFalse);
                }
                // Two null false branches compare equal.
                return (otherWhenFalse == null ? 14 : 97) == 14;
            }
            // A null object, or one of another class, is never equal.
            result = phase + 123;
            flag = result % 128;
            if ((result % 2 != 0 ? 0 : 1) != 1) {
                throw null;
            }
            return false;
        }
        result = flag + 105;
        phase = result % 128;
        int result2 = result % 2;
        return true;
    }

    @Override
    public final int hashCode() {
        Expression condition = this.condition;
        int zero = 0;
        int hashCode;
        if (condition != null) {
            int result = phase + 65;
            flag = result % 128;
            int result2 = result % 2;
            hashCode = condition.hashCode();
        } else {
            hashCode = 0;
        }
        // Uses the usual 31-multiplier combination, with 0 for null parts, so it agrees with
        // equals.
        int n3 = hashCode * 31;
        Statement ownWhenTrue = this.whenTrue;
        // For parts hashing 2, 3 and 5 the total is (2*31+3)*31+5 = 2020; a null false branch
        // instead gives (2*31+3)*31+0 = 2015.
        int n22 = (n3 + ((ownWhenTrue != null ? 41 : 47) != 47 ? ownWhenTrue.hashCode() : 0)) * 31;
        Statement ownWhenFalse = this.whenFalse;
        int total = n22 + ((ownWhenFalse != null ? 1 : 0) == 1 ? ownWhenFalse.hashCode() : zero);
        int result = phase + 33;
        flag = result % 128;
        int result2 = result % 2;
        return total;
    }

    @Override
    public final EvalValue evaluate(Scope scope, ScriptContext scriptContext) {
        int result = flag + 97;
        phase = result % 128;
        if ((result % 2 == 0 ? 83 : 15) != 15) {
            this.condition.evaluate(scope, scriptContext).isTruthy();
            throw null;
        }
        // The condition is evaluated once per call; a falsy result takes the false branch.
        if ((this.condition.evaluate(scope, scriptContext).isTruthy() ? 0 : 1) != 0) {
            Statement ownWhenFalse = this.whenFalse;
            if (ownWhenFalse != null) {
                result = phase + 97;
                flag = result % 128;
                int result2 = result % 2;
                // The false branch's result is returned unchanged, so whatever it carries reaches
                // the caller.
                EvalValue resultValue = ownWhenFalse.evaluate(scope, scriptContext);
                result = flag + 121;
                phase = result % 128;
                result2 = result % 2;
                return resultValue;
            }
            // With no false branch, a falsy condition yields a plain FALSE result rather than an
            // enabled one.
            return new EvalValue(Boolean.FALSE);
        }
        // The true branch is called without a null check, so it must be set whenever the condition
        // can be truthy.
        return this.whenTrue.evaluate(scope, scriptContext);
    }

    /**
     * Stores the three parts as given, with no checks.
     */
    public IfStatement(Expression condition, Statement whenTrue, Statement whenFalse) {
        this.condition = condition;
        this.whenTrue = whenTrue;
        this.whenFalse = whenFalse;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        // The text opens with a decoded piece, then the condition, then a second piece. Each
        // decodeTable argument is a fixed number plus or minus the result of an Android call.
        stringBuilder.append(IfStatement.decodeTable((short) (-61 - MotionEvent.axisFromString("")),
                760885258 - ExpandableListView.getPackedPositionType(0L),
                -308032527 - View.resolveSizeAndState(0, 0, 0), (byte) (4 - View.MeasureSpec.makeMeasureSpec(0, 0)),
                TextUtils.indexOf("", '0', 0) - 29).intern());
        stringBuilder.append(this.condition);
        stringBuilder.append(IfStatement.decodeTable((short) (Color.red(0) + 122), (ViewConfiguration.getWindowTouchSlop() >> 8) + 760885262,
                Color.alpha(0) - 308032591, (byte) (ExpandableListView.getPackedPositionType(0L) - 100),
                (android.os.Process.myPid() >> 22) - 30).intern());
        // Chain children get different separator text from single rules, so nested blocks render
        // distinctly.
        if ((this.whenTrue instanceof BlockStatement ? 1 : 0) != 0) {
            int result = flag + 95;
            phase = result % 128;
            int result2 = result % 2;
            short s = (short) (70 - (ViewConfiguration.getJumpTapTimeout() >> 16));
            long l = ExpandableListView.getPackedPositionForChild(0, 0);
            int n3 = (l < 0L ? -1 : l == 0L ? 0 : 1) + 760885264;
            int n4 = -308032600 - (ViewConfiguration.getTouchSlop() >> 8);
            float minVolume = AudioTrack.getMinVolume();
            stringBuilder.append(IfStatement.decodeTable(s, n3, n4, (byte) (82 - (minVolume > 0.0f ? 1 : minVolume == 0.0f ? 0 : -1)),
                    -30 - (ViewConfiguration.getFadingEdgeLength() >> 16)).intern());
        } else {
            short s = (short) ((KeyEvent.getMaxKeyCode() >> 16) + 42);
            int n3 = 760885264 - (ViewConfiguration.getFadingEdgeLength() >> 16);
            int n4 = -308032622 - View.resolveSize(0, 0);
            byte by = (byte) (-55 - Gravity.getAbsoluteGravity(0, 0));
            float f = AudioTrack.getMaxVolume();
            stringBuilder.append(IfStatement.decodeTable(s, n3, n4, by, -29 - (f > 0.0f ? 1 : f == 0.0f ? 0 : -1)).intern());
            int result = flag + 121;
            phase = result % 128;
            int result2 = result % 2;
        }
        // whenTrue is appended after its piece; StringBuilder writes a null branch as the word
        // null.
        stringBuilder.append(this.whenTrue);
        Statement ownWhenFalse = this.whenFalse;
        // The else section is written only when a false branch exists.
        if ((ownWhenFalse != null ? 0 : 1) != 1) {
            int result = flag + 25;
            int n2 = result % 128;
            phase = n2;
            int result2 = result % 2;
            // Before the else text, the piece is chosen by whether the false branch is a
            // BlockStatement, as was done for the true branch.
            if (ownWhenFalse instanceof BlockStatement) {
                n2 += 11;
                flag = n2 % 128;
                int result3 = n2 % 2;
                stringBuilder.append(IfStatement.decodeTable((short) (TextUtils.indexOf("", '0') + 71), 744108047 - Color.rgb(0, 0, 0),
                        TextUtils.indexOf("", '0', 0, 0) - 308032599,
                        (byte) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 82),
                        -30 - View.MeasureSpec.getMode(0)).intern());
            } else {
                float f = TypedValue.complexToFraction(0, 0.0f, 0.0f);
                stringBuilder.append(IfStatement.decodeTable((short) ((f > 0.0f ? 1 : f == 0.0f ? 0 : -1) + 42),
                        760885264 - (ViewConfiguration.getTapTimeout() >> 16),
                        -308032622 - KeyEvent.normalizeMetaState(0), (byte) (TextUtils.getOffsetAfter("", 0) - 55),
                        -30 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern());
            }
            // This piece is written for every false branch, between the block-dependent piece
            // above and the one below.
            short s = (short) (8 - android.os.Process.getGidForName(""));
            int n3 = 760885265 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
            long elapsedRealtime = SystemClock.elapsedRealtime();
            stringBuilder.append(IfStatement.decodeTable(s, n3, (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 308032532,
                    (byte) (96 - KeyEvent.getDeadChar(0, 0)), -30 - (ViewConfiguration.getKeyRepeatTimeout() >> 16))
                    .intern());
            // A second choice by the false branch's kind picks the piece that comes just before
            // the false branch is appended.
            if ((this.whenFalse instanceof BlockStatement ? 5 : 88) != 5) {
                short n6 = (short) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 42);
                int n7 = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 760885264;
                int n8 = -308032622 - View.MeasureSpec.getSize(0);
                byte by = (byte) (-55 - View.resolveSize(0, 0));
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                stringBuilder.append(IfStatement.decodeTable(n6, n7, n8, by,
                        -29 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)).intern());
            } else {
                float maxVolume = AudioTrack.getMaxVolume();
                stringBuilder.append(IfStatement.decodeTable((short) ((maxVolume > 0.0f ? 1 : maxVolume == 0.0f ? 0 : -1) + 69),
                        (ViewConfiguration.getScrollBarSize() >> 8) + 760885263,
                        (byte) KeyEvent.getModifierMetaStateMask() - 308032599,
                        (byte) (82 - Gravity.getAbsoluteGravity(0, 0)), -31 - TextUtils.indexOf("", '0', 0)).intern());
            }
            stringBuilder.append(this.whenFalse);
        }
        return stringBuilder.toString();
    }

    // Decodes an obfuscated literal from the byte table (or the short table when the byte table is absent),
    // each char being the previous one plus a masked table entry.
    private static String decodeTable(short adjust, int offset, int first, byte mask, int size) {
        String decoded;
        // CryptoState fields are static and shared with the other decoders, so the whole decode
        // holds CryptoState.lock; without it, concurrent decodes would overwrite each other's
        // index and prev.
        synchronized (CryptoState.lock) {
            StringBuilder character = new StringBuilder();
            int step = stride;
            // size plus stride gives the output length directly; only a sum of -1 means the length
            // is read from the table at salt plus offset.
            int n4 = size + step;
            int zero = 0;
            int lengthFromTable;
            // When the length comes from the table, the start index below also moves up by one, so
            // the entry that held the length is not read as a char.
            if (n4 == -1) {
                lengthFromTable = 1;
            } else {
                lengthFromTable = 0;
            }
            if (lengthFromTable != 0) {
                byte[] arrby = byteTable;
                if (arrby != null) {
                    // The entry plus stride is cut back to a byte or short, so a length read from
                    // the table wraps at that width.
                    n4 = (byte) (arrby[salt + offset] + step);
                } else {
                    n4 = (short) (shortTable[salt + offset] + step);
                }
            }
            // A length of zero or less gives an empty string.
            if (n4 > 0) {
                // The table is read backwards from this index, one entry per char after the first.
                CryptoState.index = offset + n4 - 2 + salt + (lengthFromTable != 0 ? 1 : zero);
                CryptoState.key = mask;
                // The first char comes from first plus seed, with no table entry involved.
                CryptoState.ch = (char) (first + seed);
                character.append(CryptoState.ch);
                CryptoState.prev = CryptoState.ch;
                CryptoState.counter = 1;
                // The loop reads n4 - 1 entries and ends at offset plus salt, or one entry higher
                // when the length came from the table.
                while (CryptoState.counter < n4) {
                    byte[] arrby = byteTable;
                    if (arrby != null) {
                        // For example, with entry 100, adjust 50 and mask 4, the sum 150 cuts to
                        // the byte -106, XOR 4 gives -110, and a previous char 'z' (122) then
                        // yields char 12.
                        byte entry = arrby[CryptoState.index--];
                        // Each later char is the previous char plus the table entry, shifted by
                        // adjust and XORed with mask, wrapped to 16 bits.
                        CryptoState.ch = (char) (CryptoState.prev + ((byte) (entry + adjust) ^ CryptoState.key));
                    } else {
                        // The short path works the same way but cuts entry plus adjust to 16 bits
                        // before the XOR.
                        short entry = shortTable[CryptoState.index--];
                        CryptoState.ch = (char) (CryptoState.prev + ((short) (entry + adjust) ^ CryptoState.key));
                    }
                    character.append(CryptoState.ch);
                    CryptoState.prev = CryptoState.ch;
                    CryptoState.counter++;
                }
            }
            decoded = character.toString();
        }
        return decoded;
    }
}
