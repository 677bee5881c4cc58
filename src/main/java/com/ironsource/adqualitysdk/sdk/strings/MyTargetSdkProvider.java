/*
 * Provides the myTarget SDK's identity, version, app key, name pair and entry class through
 * SdkNameProvider. Each string comes from decodeString: SeedTables.expand combines decodeKey, the
 * input chars and an int argument into a char array. Each char after the first four is then XORed
 * with key material, and those leading four chars are dropped. Methods also step stateCounter and
 * stateIndex modulo 128.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import android.os.Process;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import com.my.target.common.MyTargetManager;

final public class MyTargetSdkProvider implements SdkNameProvider {
    static private int stateCounter = 1 % 70;
    private static int stateIndex = 0;
    /**
     * Passed to SeedTables.expand and mixed into every output char. Narrowing the product to char
     * keeps only its low 16 bits.
     */
    private static long decodeKey = -4856597170918421122L;

    @Override
    public BaseBridge getSdkIdentity() {
        DefaultBridge myTargetIdentity = new DefaultBridge(decodeString("", Process.myTid() >> 22).intern());
        int i = stateCounter + 41;
        stateIndex = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return myTargetIdentity;
    }

    @Override
    public String getSdkVersion() {
        int i = stateIndex;
        int i2 = i + 89;
        stateCounter = i2 % 128;
        int i3 = i2 % 2;
        String version = decodeString("", (i3 == 0 ? 'O' : '\u0017') != 'O' ? ViewConfiguration.getLongPressTimeout() >> 16 : ViewConfiguration.getLongPressTimeout() % 40).intern();
        int i4 = stateIndex;
        int i5 = i4 + 9;
        stateCounter = i5 % 128;
        int i6 = i5 % 2;
        if (i6 == 0) {
            throw null;
        }
        return version;
    }

    @Override
    public String getAppKey() {
        int i = stateCounter + 45;
        stateIndex = i % 128;
        int i2 = i % 2;
        String intern = decodeString("", TextUtils.indexOf("", "")).intern();
        int i3 = stateCounter + 61;
        stateIndex = i3 % 128;
        int i4 = i3 % 2;
        return intern;
    }

    @Override
    public Placement.NamePair getNamePair() {
        Placement.NamePair namePair = new Placement.NamePair(decodeString("", ViewConfiguration.getKeyRepeatTimeout() >> 16).intern(), decodeString("", ViewConfiguration.getScrollDefaultDelay() >> 16).intern());
        int i = stateCounter + 29;
        stateIndex = i % 128;
        if ((i % 2 == 0 ? (char) 11 : (char) 24) == 24) {
            throw null;
        }
        return namePair;
    }

    @Override
    public Class getSdkClass() {
        // Both updates start from the same stateCounter, so stateIndex ends as (stateCounter +
        // 109) % 128.
        int i = stateCounter;
        int i2 = i + 63;
        stateIndex = i2 % 128;
        int i3 = i2 % 2;
        Class<MyTargetManager> cls = MyTargetManager.class;
        int i4 = i + 109;
        stateIndex = i4 % 128;
        if (i4 % 2 == 0) {
            return cls;
        }
        throw null;
    }

    // Decodes an obfuscated string by XOR-ing the expanded chars with a key-derived stream.
    private static String decodeString(String str, int i) {
        char[] charArray = (char[]) (str != null ? str.toCharArray() : str);
        synchronized (SeedTables.lock) {
            char[] expand = SeedTables.expand(decodeKey, charArray, i);
            // The first four expanded chars act as per-string key material, so decoding starts
            // after them.
            SeedTables.index = 4;
            while (SeedTables.index < expand.length) {
                SeedTables.temp = SeedTables.index - 4;
                // Each char is XORed with one of the four leading chars, chosen by index % 4, and
                // with its payload offset times decodeKey. Example: index 6 uses expand[2] and 2 *
                // decodeKey.
                expand[SeedTables.index] = (char) (((expand[SeedTables.index] ^ expand[SeedTables.index % 4]) ^ (SeedTables.temp * decodeKey)));
                SeedTables.index++;
            }
            // Drops the four leading key chars and returns only the decoded payload.
            return new String(expand, 4, expand.length - 4);
        }
    }
}
