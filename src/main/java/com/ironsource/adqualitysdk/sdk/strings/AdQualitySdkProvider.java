/*
 * Supplies the SDK's identity, version, key, name pair and class to an SdkNameProvider caller,
 * building each string with decodeString and interning it. decodeString copies a slice of
 * encodedTable and then applies up to four steps in a fixed order: bit folding, rotation, reversal
 * and subtraction. It runs under StringTables.lock because its loops use the shared counter
 * StringTables.index. Each getter also advances one of two static counters, stateA or stateB, by a
 * constant modulo 128 and branches on whether the sum is odd or even; these counters are
 * unsynchronized statics shared by every instance.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;

public final class AdQualitySdkProvider implements SdkNameProvider {
    private static char[] encodedTable = {};
    private static int stateA;
    private static int stateB = 1;

    // Decodes an obfuscated literal from the table: params are offset, length, delta and rotation.
    private static String decodeString(String text, boolean reverse, int[] params) {
        try {
            byte[] bits = (byte[]) (text != null ? text.getBytes("") : text);
            synchronized (StringTables.lock) {
                // params must hold at least four ints, and offset plus length must fit in
                // encodedTable; otherwise an index or arraycopy exception is thrown and passed on
                // by rethrow.
                int offset = params[0];
                int length = params[1];
                int delta = params[2];
                int rotation = params[3];
                char[] table = encodedTable;
                char[] chars = new char[length];
                System.arraycopy(table, offset, chars, 0, length);
                // Each output char is twice the table char, plus the bit, minus the previous
                // output char; for example, chars 3,5 with bits 1,0 give 7, then 10-7=3.
                if (bits != null) {
                    char[] built = new char[length];
                    StringTables.index = 0;
                    char c = 0;
                    while (StringTables.index < length) {
                        // bits is indexed by the same counter, so it must be at least length long.
                        if (bits[StringTables.index] == 1) {
                            built[StringTables.index] = (char) ((chars[StringTables.index] << 1) + 1 - c);
                        } else {
                            built[StringTables.index] = (char) ((chars[StringTables.index] << 1) - c);
                        }
                        c = built[StringTables.index];
                        StringTables.index++;
                    }
                    chars = built;
                }
                // Rotates left: for example, abcde with rotation 2 becomes cdeab, because the
                // first two chars move to the end; rotation must not exceed length.
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    System.arraycopy(copy, 0, chars, length - rotation, rotation);
                    System.arraycopy(copy, rotation, chars, 0, length - rotation);
                }
                // Reverses the whole array, after any rotation.
                if (reverse) {
                    char[] reversed = new char[length];
                    StringTables.index = 0;
                    while (StringTables.index < length) {
                        reversed[StringTables.index] = chars[(length - StringTables.index) - 1];
                        StringTables.index++;
                    }
                    chars = reversed;
                }
                // Runs last; subtracting past zero wraps around, because the result is cast back
                // to a 16-bit unsigned char.
                if (delta > 0) {
                    StringTables.index = 0;
                    while (StringTables.index < length) {
                        chars[StringTables.index] = (char) (chars[StringTables.index] - params[2]);
                        StringTables.index++;
                    }
                }
                return new String(chars);
            }
        } catch (Throwable th) {
            // rethrow lets any Throwable, checked ones included, leave unwrapped and undeclared.
            throw rethrow(th);
        }
    }

    @Override
    public final BaseBridge getSdkIdentity() {
        DefaultBridge defaultBridge = new DefaultBridge(decodeString("", false, new int[0]).intern());
        // Starting from the initial stateB of 1, next is 88, so stateA becomes 88 and the even
        // branch returns.
        int next = stateB + 87;
        stateA = next % 128;
        if ((next % 2 != 0 ? 1 : 0) != 1) {
            return defaultBridge;
        }
        int trap = 52 / 0;
        return defaultBridge;
    }

    @Override
    public final String getSdkVersion() {
        // stateA plus 109 goes into stateB; an odd sum selects the unreversed string and an even
        // sum the reversed one.
        int next = stateA + 109;
        stateB = next % 128;
        if (next % 2 != 0) {
            return decodeString("", false, new int[0]).intern();
        }
        return decodeString("", true, new int[0]).intern();
    }

    @Override
    public final String getAppKey() {
        int next = stateA + 123;
        stateB = next % 128;
        // An even sum builds the string reversed and an odd sum builds it unreversed.
        String intern = ((next % 2 == 0 ? 1 : 0) != 0
                ? decodeString("", true, new int[0])
                : decodeString("", false, new int[0])).intern();
        // A second step, stateB plus 99 modulo 128, then goes into stateA before the result is
        // returned.
        int next2 = stateB + 99;
        stateA = next2 % 128;
        if ((next2 % 2 != 0 ? 0 : 1) != 0) {
            return intern;
        }
        int trap = 26 / 0;
        return intern;
    }

    @Override
    public final Placement.NamePair getNamePair() {
        // The first name is built reversed and the second unreversed, and both are interned.
        Placement.NamePair namePair = new Placement.NamePair(decodeString("", true, new int[0]).intern(),
                decodeString("", false, new int[0]).intern());
        int next = stateA + 23;
        stateB = next % 128;
        if ((next % 2 == 0 ? 27 : 48) != 48) {
            int trap = 70 / 0;
        }
        return namePair;
    }

    @Override
    public final Class getSdkClass() {
        // stateB is written twice, and the value left is stateA plus 75 modulo 128, since the
        // local copy of stateA feeds both steps.
        int state = stateA;
        int next = state + 123;
        stateB = next % 128;
        if ((next % 2 == 0 ? 19 : 68) != 68) {
            throw null;
        }
        state += 75;
        stateB = state % 128;
        if ((state % 2 == 0 ? 59 : 15) == 59) {
            ((AdQualitySdkProvider) null).superHashCode();
            throw null;
        }
        return IronSourceAdQuality.class;
    }

    /**
     * The cast to the erased T has no effect at runtime, so the original Throwable is thrown as
     * is; the return type only lets callers write throw rethrow(th).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Returns Object's hashCode for this instance, bypassing any override.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
