/*
 * Wraps one reflective access point for a script bridge: a Field read on a target object, or a
 * Collection or Map paired with a target. Each constructor sets only one of field, collection and
 * map, and the has* checks decide which path getValue and setValue take. invoke maps a requested
 * name to one of ten operations: read or write the value, test for or fetch the field, collection
 * or map, or return the parent accessor or the target. Names are compared against strings rebuilt
 * at call time by decodeName and decodeString from the static character tables. Most methods also
 * advance the static counters, which every instance shares.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public final class ValueHolder<T> extends ArgumentReader implements BridgeCallable, ClientHolder<T> {
    /**
     * Shared by every instance; each update is (other counter + constant) % 128 from non-negative
     * starts, so both counters stay within 0..127.
     */
    private static int opCounter;
    private static int opIndex;
    private static char[] encodedTableA;
    /**
     * Mixed in per position by decodeName as index * xorKey before narrowing to char.
     */
    private static long xorKey;
    private static char[] encodedTableB;
    private Field field;
    private Object target;
    private Collection collection;
    private ClientHolder parentAccessor;
    private Map map;

    static {
        ValueHolder.opIndex = 1;
        ValueHolder.encodedTableA = new char[] {
        
        };
        ValueHolder.xorKey = 1843708221472546205L;
        ValueHolder.encodedTableB = new char[] {
        
        };
    }

    /**
     * Field path: getValue and setValue go through field.get and field.set on target; for a static
     * field, reflection ignores target.
     */
    ValueHolder(final Field field, final Object target, final ClientHolder parentAccessor) {
        this.field = field;
        this.target = target;
        this.parentAccessor = parentAccessor;
    }

    /**
     * Collection path: getValue returns target, not the collection or any element; the collection
     * itself is reached only through getCollection.
     */
    ValueHolder(final Collection collection, final Object target, final ClientHolder parentAccessor) {
        this.collection = collection;
        this.target = target;
        this.parentAccessor = parentAccessor;
    }

    /**
     * Map path: as with collections, getValue yields target, and the map is reached through
     * getMap.
     */
    ValueHolder(final Map map, final Object target, final ClientHolder parentAccessor) {
        this.map = map;
        this.target = target;
        this.parentAccessor = parentAccessor;
    }

    /**
     * Returned as-is for the action 9 branch of invoke.
     */
    private Object getTarget() {
        ValueHolder.opIndex = (ValueHolder.opCounter + 51) % 128;
        final int n = ValueHolder.opIndex % 2;
        final Object target = this.target;
        ValueHolder.opCounter = (ValueHolder.opIndex + 81) % 128;
        final int n2 = ValueHolder.opCounter % 2;
        return target;
    }

    private ClientHolder getParentAccessor() {
        ValueHolder.opIndex = (ValueHolder.opCounter + 115) % 128;
        final int i = ValueHolder.opIndex % 2;
        final ClientHolder parentAccessor = this.parentAccessor;
        ValueHolder.opCounter = (ValueHolder.opIndex + 15) % 128;
        final int j = ValueHolder.opCounter % 2;
        return parentAccessor;
    }

    private Collection getCollection() {
        ValueHolder.opCounter = (ValueHolder.opIndex + 53) % 128;
        if (ValueHolder.opCounter % 2 != 0) {
            ((ValueHolder) null).superHashCode();
            throw null;
        }
        return this.collection;
    }

    /**
     * Only a held field is written; collection and map holders fall through with no effect, and
     * the caller gets no signal either way.
     */
    private void setValue(final Object obj) {
        ValueHolder.opCounter = (ValueHolder.opIndex + 103) % 128;
        final int n = ValueHolder.opCounter % 2;
        if (this.hasField()) {
            ValueHolder.opCounter = (ValueHolder.opIndex + 95) % 128;
            final boolean b = ValueHolder.opCounter % 2 != 0;
            try {
                if (!b) {
                    this.field.set(this.target, obj);
                    return;
                }
                this.field.set(this.target, obj);
                ((ValueHolder) null).superHashCode();
                throw null;
            }
            catch (Exception ex) {
                // failures while writing the field are ignored
            }
        }
    }

    /**
     * True only for a holder built with a non-null collection; getValue checks this after the
     * field test.
     */
    private boolean hasCollection() {
        ValueHolder.opIndex = (ValueHolder.opCounter + 51) % 128;
        final int n = ValueHolder.opIndex % 2;
        if (this.collection == null) {
            return false;
        }
        ValueHolder.opCounter = (ValueHolder.opIndex + 125) % 128;
        final int n2 = ValueHolder.opCounter % 2;
        return true;
    }

    private Map getMap() {
        final int n = ValueHolder.opCounter;
        ValueHolder.opIndex = (n + 59) % 128;
        final int n2 = ValueHolder.opIndex % 2;
        final Map map = this.map;
        ValueHolder.opIndex = (n + 79) % 128;
        if (ValueHolder.opIndex % 2 == 0) {
            ((ValueHolder) null).superHashCode();
            throw null;
        }
        return map;
    }

    private boolean hasMap() {
        final int n = ValueHolder.opCounter;
        ValueHolder.opIndex = (n + 125) % 128;
        if (ValueHolder.opIndex % 2 == 0) {
            throw null;
        }
        if (this.map != null) {
            ValueHolder.opCounter = (ValueHolder.opIndex + 93) % 128;
            return ValueHolder.opCounter % 2 == 0;
        }
        ValueHolder.opIndex = (n + 91) % 128;
        if (ValueHolder.opIndex % 2 == 0) {
            ((ValueHolder) null).superHashCode();
            throw null;
        }
        return false;
    }

    /**
     * A held field takes priority over collection and map, and a failed field read does not fall
     * back to target. Collection and map holders return target through an unchecked cast to T, so
     * a wrong T only fails where the caller uses the value.
     */
    @Override
    public final T getValue() {
        ValueHolder.opCounter = (ValueHolder.opIndex + 77) % 128;
        final int n = ValueHolder.opCounter % 2;
        if (!this.hasField()) {
            if (this.hasCollection()) {
                return (T)this.target;
            }
            ValueHolder.opCounter = (ValueHolder.opIndex + 125) % 128;
            final int n2 = ValueHolder.opCounter % 2;
            if (this.hasMap()) {
                return (T)this.target;
            }
        }
        else {
            try {
                return (T)this.field.get(this.target);
            }
            catch (Exception ex) {
                // an unreadable field yields null below
            }
        }
        ValueHolder.opCounter = (ValueHolder.opIndex + 123) % 128;
        if (ValueHolder.opCounter % 2 != 0) {
            throw null;
        }
        return null;
    }

    /**
     * True only when the Field constructor received a non-null field; getValue and setValue both
     * branch on it first.
     */
    private boolean hasField() {
        ValueHolder.opCounter = (ValueHolder.opIndex + 61) % 128;
        final int n = ValueHolder.opCounter % 2;
        if (this.field != null) {
            ValueHolder.opIndex = (ValueHolder.opCounter + 31) % 128;
            final int n2 = ValueHolder.opIndex % 2;
            return true;
        }
        return false;
    }

    /**
     * The four ints in array are an offset into encodedTableB, a length n2, an amount to subtract
     * and a rotation count n4, so array needs at least four entries. With bytes present, each
     * output char is twice the table char minus the previous output char, plus one where the byte
     * is 1, so bytes needs at least n2 entries. After that the chars are rotated left, reversed
     * when b is true, and reduced by array[2]. Everything runs under DecodeState.lock because the
     * loop index is the shared static DecodeState.index.
     */
    private static String decodeString(final String s, final boolean b, final int[] array) {
        try {
            final byte[] bytes = (s != null) ? s.getBytes("ISO-8859-1") : null;
            String result;
            synchronized (DecodeState.lock) {
                final int n = array[0];
                final int n2 = array[1];
                final int n3 = array[2];
                final int n4 = array[3];
                char[] chars = new char[n2];
                System.arraycopy(ValueHolder.encodedTableB, n, chars, 0, n2);
                if (bytes != null) {
                    final char[] decoded = new char[n2];
                    DecodeState.index = 0;
                    char c = '\0';
                    while (DecodeState.index < n2) {
                        if (bytes[DecodeState.index] == 1) {
                            decoded[DecodeState.index] = (char)((chars[DecodeState.index] << 1) + 1 - c);
                        }
                        else {
                            decoded[DecodeState.index] = (char)((chars[DecodeState.index] << 1) - c);
                        }
                        c = decoded[DecodeState.index];
                        ++DecodeState.index;
                    }
                    chars = decoded;
                }
                // Left rotation by n4: with five chars abcde and n4 = 2, the copy's first two
                // chars move to the end, giving cdeab.
                if (n4 > 0) {
                    final char[] copy = new char[n2];
                    System.arraycopy(chars, 0, copy, 0, n2);
                    System.arraycopy(copy, 0, chars, n2 - n4, n4);
                    System.arraycopy(copy, n4, chars, 0, n2 - n4);
                }
                if (b) {
                    final char[] reversed = new char[n2];
                    DecodeState.index = 0;
                    while (DecodeState.index < n2) {
                        reversed[DecodeState.index] = chars[n2 - DecodeState.index - 1];
                        ++DecodeState.index;
                    }
                    chars = reversed;
                }
                if (n3 > 0) {
                    DecodeState.index = 0;
                    while (DecodeState.index < n2) {
                        chars[DecodeState.index] = (char)(chars[DecodeState.index] - array[2]);
                        ++DecodeState.index;
                    }
                }
                result = new String(chars);
            }
            return result;
        }
        catch (Throwable thrown) {
            // Passes any failure on unchanged, including the checked UnsupportedEncodingException
            // from getBytes.
            throw rethrow(thrown);
        }
    }

    /**
     * Null for holders built from a collection or map.
     */
    @Override
    public final Field getField() {
        ValueHolder.opCounter = (ValueHolder.opIndex + 13) % 128;
        final int n = ValueHolder.opCounter % 2;
        final Field field = this.field;
        ValueHolder.opIndex = (ValueHolder.opCounter + 27) % 128;
        if (ValueHolder.opIndex % 2 == 0) {
            throw null;
        }
        return field;
    }

    /**
     * Dispatch has two stages: the hashCode switch narrows the name to one candidate, and equals
     * against a freshly decoded name confirms it before an action number is set. Unknown names,
     * and hash collisions that fail equals, leave action at -1. The decoder arguments are computed
     * from Android framework calls on each invocation.
     */
    @Override
    public final Object invoke(final String name, final List<Object> list, final BridgeCallContext bridgeCallContext) {
        ValueHolder.opCounter = (ValueHolder.opIndex + 75) % 128;
        final int n = ValueHolder.opCounter % 2;
        // picks the accessor that belongs to the requested name
        int action = -1;
        switch (name.hashCode()) {
            case -2039060844: {
                if (name.equals(decodeName((char)(ViewConfiguration.getKeyRepeatDelay() >> 16), TextUtils.indexOf("", "", 0) + 13, TextUtils.indexOf("", '0', 0, 0) + 32).intern())) {
                    ValueHolder.opIndex = (ValueHolder.opCounter + 33) % 128;
                    action = ValueHolder.opIndex % 2 == 0 ? 4 : 5;
                }
                break;
            }
            case -1661939189: {
                if (name.equals(decodeString(null, true, new int[0]).intern())) {
                    action = 9;
                }
                break;
            }
            case -1249356250: {
                final char c = (char)KeyEvent.getDeadChar(0, 0);
                final float length = PointF.length(0.0f, 0.0f);
                final long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                if (name.equals(decodeName(c, 6 - (length > 0.0f ? 1 : length == 0.0f ? 0 : -1), 50 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)).intern())) {
                    ValueHolder.opIndex = (ValueHolder.opCounter + 5) % 128;
                    action = ValueHolder.opIndex % 2 == 0 ? 76 : 7;
                }
                break;
            }
            case 100472786: {
                if (name.equals(decodeName((char)KeyEvent.normalizeMetaState(0), 5 - (ViewConfiguration.getFadingEdgeLength() >> 16), ExpandableListView.getPackedPositionType(0L) + 44).intern())) {
                    action = 6;
                }
                break;
            }
            case 429960040: {
                if (name.equals(decodeString(null, true, new int[0]).intern())) {
                    ValueHolder.opIndex = (ValueHolder.opCounter + 79) % 128;
                    action = ValueHolder.opIndex % 2 != 0 ? 4 : 5;
                }
                break;
            }
            case 700591008: {
                if (name.equals(decodeName((char)View.MeasureSpec.getSize(0), (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 9, 54 - MotionEvent.axisFromString("")).intern())) {
                    ValueHolder.opCounter = (ValueHolder.opIndex + 115) % 128;
                    action = ValueHolder.opCounter % 2 != 0 ? 102 : 8;
                }
                break;
            }
            case 1406685743: {
                if (name.equals(decodeName((char)(TextUtils.getCapsMode("", 0, 0) + 1381), 8 - Color.alpha(0), TextUtils.lastIndexOf("", '0', 0, 0) + 9).intern())) {
                    action = 1;
                }
                break;
            }
            case 1953253188: {
                if (name.equals(decodeName((char)((ViewConfiguration.getLongPressTimeout() >> 16) + 40615), View.MeasureSpec.makeMeasureSpec(0, 0) + 8, Color.blue(0) + 23).intern())) {
                    action = 3;
                }
                break;
            }
            case 1967798203: {
                if (name.equals(decodeName((char)(46978 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)), 8 - (ViewConfiguration.getLongPressTimeout() >> 16), ImageFormat.getBitsPerPixel(0) + 1).intern())) {
                    action = 0;
                }
                break;
            }
            case 2058833392: {
                final char c = (char)(ViewConfiguration.getEdgeSlop() >> 16);
                final int size = -16777209 - Color.rgb(0, 0, 0);
                final float minVolume = AudioTrack.getMinVolume();
                if (name.equals(decodeName(c, size, 16 - (minVolume > 0.0f ? 1 : minVolume == 0.0f ? 0 : -1)).intern())) {
                    ValueHolder.opCounter = (ValueHolder.opIndex + 39) % 128;
                    action = ValueHolder.opCounter % 2 != 0 ? 3 : 2;
                }
                break;
            }
            default:
                break;
        }
        // Action 1 reads argument 0 of list as an Object through getArgument and returns null. The
        // has* actions return boxed Booleans, and any action number outside 0..9 reaches default
        // and returns null.
        switch (action) {
            case 0: {
                return this.getValue();
            }
            case 1: {
                this.setValue(this.getArgument(list, 0, Object.class));
                return null;
            }
            case 2: {
                return this.hasField();
            }
            case 3: {
                return this.getField();
            }
            case 4: {
                return this.hasCollection();
            }
            case 5: {
                return this.getCollection();
            }
            case 6: {
                return this.hasMap();
            }
            case 7: {
                return this.getMap();
            }
            case 8: {
                final ClientHolder parent = this.getParentAccessor();
                ValueHolder.opCounter = (ValueHolder.opIndex + 55) % 128;
                final int n2 = ValueHolder.opCounter % 2;
                return parent;
            }
            case 9: {
                return this.getTarget();
            }
            default: {
                return null;
            }
        }
    }

    /**
     * Builds n chars from encodedTableA starting at offset n2, xoring each with index * xorKey and
     * the seed c before narrowing to char. n2 + n must stay within the table, or an
     * ArrayIndexOutOfBoundsException escapes. The lock serialises use of the shared
     * CharDecoderState.index.
     */
    private static String decodeName(final char c, final int n, final int n2) {
        synchronized (CharDecoderState.lock) {
            final char[] array = new char[n];
            CharDecoderState.index = 0;
            while (CharDecoderState.index < n) {
                array[CharDecoderState.index] = (char)(ValueHolder.encodedTableA[CharDecoderState.index + n2] ^ CharDecoderState.index * ValueHolder.xorKey ^ c);
                ++CharDecoderState.index;
            }
            return new String(array);
        }
    }

    /**
     * Throws t unchanged, whether checked or not, through a cast to an inferred type parameter.
     * The RuntimeException return type only lets callers write throw rethrow(t).
     */
    private static <T extends Throwable> RuntimeException rethrow(final Throwable t) throws T {
        throw (T) t;
    }

    /**
     * Calls the hashCode inherited through ArgumentReader rather than any override in this class.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
