/*
 * Provides the Moloco SDK's identity, version, app key, name pair and entry class through
 * SdkNameProvider. Every string comes from decodeString, which looks up char codes in charTable,
 * reading them from the last to the first. The input form it reads is fixed at class
 * initialisation by two boolean flags. Each method also steps the counters stateA and stateIndex
 * modulo 128.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import android.os.Process;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;

import com.moloco.sdk.publisher.Moloco;

final public class MolocoSdkProvider implements SdkNameProvider {
    /**
     * Initialised before both flags below, so they see the value 1.
     */
    static private int stateA = 1 % 64;
    private static int stateIndex = 0;
    private static int stateB = 131;
    private static char[] charTable = {};
    /**
     * With stateA at 1, this evaluates 60 % 2 == 0, so the flag is true. Neither flag is
     * reassigned in this class.
     */
    private static boolean useStringPath = (stateA + 59) % 2 == 0;
    /**
     * With stateA at 1, this evaluates 70 % 2 == 0, which is true. The byte branch is tested
     * first, so decodeString reads str2's bytes.
     */
    private static boolean useBytesPath = (stateA + 69) % 2 == 0;

    @Override
    public BaseBridge getSdkIdentity() {
        DefaultBridge molocoIdentity = new DefaultBridge(decodeString(127 - (Process.myTid() >> 22), null, null, "").intern());
        int i = stateIndex + 79;
        stateA = i % 128;
        int i2 = i % 2;
        return molocoIdentity;
    }

    @Override
    public String getSdkVersion() {
        int i = stateIndex;
        int i2 = i + 105;
        stateA = i2 % 128;
        int i3 = i2 % 2;
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // The sign of the time since boot is added to 126, so a positive elapsedRealtime gives
        // 127.
        String intern = decodeString((elapsedRealtime < 0 ? -1 : (elapsedRealtime == 0 ? 0 : 1)) + 126, null, null, "").intern();
        int i4 = stateIndex;
        int i5 = i4 + 17;
        stateA = i5 % 128;
        int i6 = i5 % 2;
        return intern;
    }

    @Override
    public String getAppKey() {
        int i = stateIndex;
        int i2 = i + 55;
        stateA = i2 % 128;
        // An odd i2 yields 37, which differs from 'R', so the first decode runs. From stateIndex
        // 0, i2 is 55, which takes that branch.
        String intern = (i2 % 2 != 0 ? 37 : 'R') != 'R' ? decodeString(TextUtils.lastIndexOf("", '0', 0) + 128, null, null, "").intern() : decodeString(23269 % TextUtils.lastIndexOf("", '4', 1), null, null, "").intern();
        return intern;
    }

    @Override
    public Placement.NamePair getNamePair() {
        Placement.NamePair namePair = new Placement.NamePair(decodeString(127 - View.combineMeasuredStates(0, 0), null, null, "").intern(), decodeString(View.resolveSize(0, 0) + 127, null, null, "").intern());
        int i = stateA + 35;
        stateIndex = i % 128;
        if ((i % 2 == 0 ? (char) 24 : (char) 21) == 21) {
            throw null;
        }
        return namePair;
    }

    @Override
    public Class getSdkClass() {
        int i = stateIndex;
        int i2 = i + 119;
        stateA = i2 % 128;
        int i3 = i2 % 2;
        if (i3 == 0) {
            throw null;
        }
        Class<Moloco> cls = Moloco.class;
        // The class has already been fetched. This step only advances stateIndex from the updated
        // stateA.
        int i4 = stateA + 117;
        stateIndex = i4 % 128;
        int i5 = i4 % 2;
        if (i5 != 0) {
            int i6 = 92 / 0;
        }
        return cls;
    }

    // Decodes an obfuscated string by looking up each code in the char table, in reverse order.
    private static String decodeString(int i, String str, int[] iArr, String str2) {
        try {
            byte[] bArr = (byte[]) (str2 != null ? str2.getBytes("") : str2);
            char[] charArray = (char[]) (str != null ? str.toCharArray() : str);
            synchronized (DecodeStateB.lock) {
                char[] cArr = charTable;
                // Subtracted from every looked-up char.
                int i2 = stateB;
                if (useBytesPath) {
                    DecodeStateB.size = bArr.length;
                    char[] cArr2 = new char[DecodeStateB.size];
                    DecodeStateB.index = 0;
                    while (DecodeStateB.index < DecodeStateB.size) {
                        // Output position k reads code size - 1 - k, adds i, looks up charTable
                        // and subtracts stateB. Example: size 3 and k 0 read bArr[2]. A byte of 5
                        // with i at 127 yields charTable[132] - 131.
                        cArr2[DecodeStateB.index] = (char) (cArr[bArr[(DecodeStateB.size - 1) - DecodeStateB.index] + i] - i2);
                        DecodeStateB.index++;
                    }
                    String str3 = new String(cArr2);
                    return str3;
                } else if (useStringPath) {
                    DecodeStateB.size = charArray.length;
                    char[] cArr3 = new char[DecodeStateB.size];
                    DecodeStateB.index = 0;
                    while (DecodeStateB.index < DecodeStateB.size) {
                        // The char and int paths subtract i instead of adding it before the table
                        // lookup, so they expect codes offset the other way.
                        cArr3[DecodeStateB.index] = (char) (cArr[charArray[(DecodeStateB.size - 1) - DecodeStateB.index] - i] - i2);
                        DecodeStateB.index++;
                    }
                    String str4 = new String(cArr3);
                    return str4;
                } else {
                    DecodeStateB.size = iArr.length;
                    char[] cArr4 = new char[DecodeStateB.size];
                    DecodeStateB.index = 0;
                    while (DecodeStateB.index < DecodeStateB.size) {
                        cArr4[DecodeStateB.index] = (char) (cArr[iArr[(DecodeStateB.size - 1) - DecodeStateB.index] - i] - i2);
                        DecodeStateB.index++;
                    }
                    String str5 = new String(cArr4);
                    return str5;
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
