/*
 * Provides the HyBid SDK's identity, version, app key, placement name pair and entry class through
 * the SdkNameProvider interface. Each string is rebuilt from the static charTable by decodeString
 * and then interned. Every public method also advances the shared counters stateIndex and
 * stateCounter: it adds a fixed constant to one counter and stores the sum modulo 128 in the
 * other. The parity of that sum can select a decode variant, so results may depend on which
 * methods ran earlier.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import net.pubnative.lite.sdk.HyBid;

final public class HyBidSdkProvider implements SdkNameProvider {
    /**
     * Starts at 1. It and stateIndex stay within 0..127 because each update stores a sum modulo
     * 128.
     */
    static private int stateCounter = 1 % 111;
    private static int stateIndex = 0;

    /**
     * Source chars for decodeString. The slice read starts at iArr[0] and is iArr[1] chars long,
     * so offset plus length must fit inside this array.
     */
    private static char[] charTable = {};

    @Override
    public BaseBridge getSdkIdentity() {
        DefaultBridge hyBidIdentity = new DefaultBridge(decodeString("", false, new int[]{}).intern());
        int i = stateIndex + 31;
        stateCounter = i % 128;
        int i2 = i % 2;
        return hyBidIdentity;
    }

    @Override
    public String getSdkVersion() {
        // Worked example: with stateCounter at 1, i is 92 and stateIndex becomes 92. The even
        // parity picks the non-reversing decode. An odd sum would pass true and reverse the chars.
        int i = stateCounter + 91;
        stateIndex = i % 128;
        String version = i % 2 == 0 ? decodeString("", false, new int[]{}) : decodeString("", true, new int[]{});
        return version.intern();
    }

    @Override
    public String getAppKey() {
        // Same scheme with addend 25. From stateCounter 1, i is 26 and stateIndex becomes 26, so
        // the non-reversing branch runs.
        int i = stateCounter + 25;
        stateIndex = i % 128;
        String appKey = i % 2 == 0 ? decodeString("", false, new int[]{}) : decodeString("", true, new int[]{});
        return appKey.intern();
    }

    @Override
    public Placement.NamePair getNamePair() {
        Placement.NamePair namePair = new Placement.NamePair(decodeString("", false, new int[]{}).intern(), decodeString("", false, new int[]{}).intern());
        int i = stateCounter + 95;
        stateIndex = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return namePair;
    }

    @Override
    public Class getSdkClass() {
        // Updates the counters in a chain. Starting from stateIndex 0, stateCounter becomes 57,
        // then i3 is 104, stateIndex becomes 104 and the even branch returns cls.
        int i = stateIndex + 57;
        int i1 = stateCounter = i % 128;
        int i2 = i % 2;
        Class<HyBid> cls = HyBid.class;
        int i3 = i1 + 47;
        stateIndex = i3 % 128;
        if (!(i3 % 2 != 0)) {
            return cls;
        }
        int i4 = 58 / 0;
        return cls;
    }

    // Decodes an obfuscated string: takes a slice of the char table (parameters: offset, length,
    // subtrahend, rotation), then optionally unpacks bits, rotates, reverses and shifts it.
    private static String decodeString(String str, boolean z, int[] iArr) {
        try {
            // A non-null str supplies one flag byte per output char for the unpacking loop. A null
            // str skips that loop.
            byte[] bArr = (byte[]) (str != null ? str.getBytes("") : str);
            synchronized (StringTables.lock) {
                int i = iArr[0];
                char[] cArr = new char[iArr[1]];
                System.arraycopy(charTable, i, cArr, 0, iArr[1]);
                if (bArr != null) {
                    char[] cArr2 = new char[iArr[1]];
                    StringTables.index = 0;
                    char c = 0;
                    // Each output char is the input char doubled, plus its flag bit, minus the
                    // previous output char, with c starting at 0. Example: inputs 3 and 5 with
                    // flags 1 and 0 give 7, then 10 - 7 = 3.
                    while (StringTables.index < iArr[1]) {
                        if (bArr[StringTables.index] == 1) {
                            cArr2[StringTables.index] = (char) (((cArr[StringTables.index] << 1) + 1) - c);
                        } else {
                            cArr2[StringTables.index] = (char) ((cArr[StringTables.index] << 1) - c);
                        }
                        c = cArr2[StringTables.index];
                        StringTables.index++;
                    }
                    cArr = cArr2;
                }
                // Left-rotates by iArr[3]. Example: length 5 and rotation 2 turn abcde into cdeab.
                // The rotation must not exceed the length.
                if (iArr[3] > 0) {
                    char[] cArr3 = new char[iArr[1]];
                    System.arraycopy(cArr, 0, cArr3, 0, iArr[1]);
                    System.arraycopy(cArr3, 0, cArr, iArr[1] - iArr[3], iArr[3]);
                    System.arraycopy(cArr3, iArr[3], cArr, 0, iArr[1] - iArr[3]);
                }
                // Reversal runs after the rotation, so swapping these two steps would change the
                // output.
                if (z) {
                    char[] cArr4 = new char[iArr[1]];
                    StringTables.index = 0;
                    while (StringTables.index < iArr[1]) {
                        cArr4[StringTables.index] = cArr[(iArr[1] - StringTables.index) - 1];
                        StringTables.index++;
                    }
                    cArr = cArr4;
                }
                // The final step subtracts iArr[2] from every char. It runs only for a positive
                // value.
                if (iArr[2] > 0) {
                    StringTables.index = 0;
                    while (StringTables.index < iArr[1]) {
                        cArr[StringTables.index] = (char) (cArr[StringTables.index] - iArr[2]);
                        StringTables.index++;
                    }
                }
                return new String(cArr);
            }
        } catch (Throwable thrown) {
            // Passes a checked exception such as the one from getBytes up unchanged, without
            // wrapping it.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, and callers infer T as an unchecked type, so no
        // throws clause is needed. The RuntimeException return type lets call sites write throw
        // rethrow(...).
        throw (T) thrown;
    }
}
