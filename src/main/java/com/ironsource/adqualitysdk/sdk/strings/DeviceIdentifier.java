/*
 * Returns an identifier for the device: a value read from the secure system settings or, when that
 * read gives null, a random UUID kept in a shared preferences file and reused while that
 * preference is non-empty. getDeviceId drives the lookup and falls back to getOrCreateUuid. Every
 * settings name, preference name and log text comes from decryptString, which maps source values
 * through a static lookup table under DecodeStateB's shared lock. The static counters offset and
 * cursor are rewritten on each call and choose between equivalent branches.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import java.util.UUID;

public final class DeviceIdentifier {
    private static int offset = 1;
    private static int cursor;
    /**
     * Subtracted from every looked-up table entry during decoding.
     */
    private static int key = 223;
    /**
     * Only consulted when useReverse is false: if useForward is true, the char source is decoded,
     * otherwise the int source is.
     */
    private static boolean useForward = true;
    private static boolean useReverse = true;
    /**
     * Lookup table indexed by a source value moved by the shift.
     */
    private static char[] table = {};

    // Decodes an obfuscated string from the byte, char or int source selected by the flags.
    private static String decryptString(int shift, String chars, int[] codes, String raw) {
        // Any failure inside, from getBytes or from a null source for the chosen branch, leaves
        // through sneakyThrow unchanged.
        try {
            byte[] rawBytes = raw != null ? raw.getBytes("") : null;
            char[] charArray = chars != null ? chars.toCharArray() : null;
            // The lock guards DecodeStateB's shared length and index, which every branch uses as
            // its loop state.
            synchronized (DecodeStateB.lock) {
                char[] lookup = table;
                int base = key;
                if (useReverse) {
                    DecodeStateB.length = rawBytes.length;
                    char[] decoded = new char[DecodeStateB.length];
                    DecodeStateB.index = 0;
                    while (DecodeStateB.index < DecodeStateB.length) {
                        // Every branch reads its source from the end, so output char i comes from
                        // source position length-1-i; for example, with length 3, output 0 reads
                        // source 2. The byte branch adds shift to the table index, the other two
                        // subtract it.
                        decoded[DecodeStateB.index] = (char) (lookup[rawBytes[(DecodeStateB.length - 1) - DecodeStateB.index] + shift] - base);
                        DecodeStateB.index++;
                    }
                    return new String(decoded);
                } else if (!useForward) {
                    DecodeStateB.length = codes.length;
                    char[] decoded = new char[DecodeStateB.length];
                    DecodeStateB.index = 0;
                    while (DecodeStateB.index < DecodeStateB.length) {
                        decoded[DecodeStateB.index] = (char) (lookup[codes[(DecodeStateB.length - 1) - DecodeStateB.index] - shift] - base);
                        DecodeStateB.index++;
                    }
                    return new String(decoded);
                } else {
                    char[] decoded = new char[(DecodeStateB.length = charArray.length)];
                    DecodeStateB.index = 0;
                    while (DecodeStateB.index < DecodeStateB.length) {
                        decoded[DecodeStateB.index] = (char) (lookup[charArray[(DecodeStateB.length - 1) - DecodeStateB.index] - shift] - base);
                        DecodeStateB.index++;
                    }
                    return new String(decoded);
                }
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Forwards tag and message to AdQualityLogger at error level.
     */
    private static void logMessage(String tag, String message) {
        int i = offset + 19;
        cursor = i % 128;
        int i2 = i % 2;
        AdQualityLogger.logError(tag, message);
        int i3 = offset + 25;
        cursor = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
    }

    /**
     * Reads the secure setting through the application context's content resolver; the counter
     * parity only picks which shift is passed to decryptString.
     */
    public static String getDeviceId(Context context) {
        int i = offset + 33;
        cursor = i % 128;
        String string;
        if (i % 2 != 0) {
            string = Settings.Secure.getString(context.getApplicationContext().getContentResolver(), decryptString(28 - TextUtils.indexOf("", "", 0, 0), null, null, "").intern());
        } else {
            string = Settings.Secure.getString(context.getApplicationContext().getContentResolver(), decryptString(127 - TextUtils.indexOf("", "", 0, 0), null, null, "").intern());
        }
        // A null setting is logged and replaced by the preference-backed UUID from
        // getOrCreateUuid.
        if (string == null) {
            logMessage(decryptString((byte) KeyEvent.getModifierMetaStateMask() + 128, null, null, "").intern(), decryptString(View.combineMeasuredStates(0, 0) + 127, null, null, "").intern());
            string = getOrCreateUuid(context);
            int i3 = cursor + 125;
            offset = i3 % 128;
            int i4 = i3 % 2;
        }
        int i5 = offset + 31;
        cursor = i5 % 128;
        if (i5 % 2 != 0) {
            int i6 = 96 / 0;
        }
        return string;
    }

    /**
     * Opens the preferences file in mode 0 and returns the stored id; TextUtils.isEmpty treats a
     * missing value and an empty string alike, so either leads to a new UUID.
     */
    private static String getOrCreateUuid(Context context) {
        String idKey;
        SharedPreferences sharedPreferences = context.getSharedPreferences(decryptString(127 - View.resolveSizeAndState(0, 0, 0), null, null, "").intern(), 0);
        String string = sharedPreferences.getString(decryptString(127 - Color.blue(0), null, null, "").intern(), null);
        if (TextUtils.isEmpty(string)) {
            int i = cursor + 67;
            offset = i % 128;
            SharedPreferences.Editor edit;
            if (i % 2 == 0) {
                string = UUID.randomUUID().toString();
                edit = sharedPreferences.edit();
                idKey = decryptString(30 << ImageFormat.getBitsPerPixel(1), null, null, "").intern();
            } else {
                string = UUID.randomUUID().toString();
                edit = sharedPreferences.edit();
                idKey = decryptString(126 - ImageFormat.getBitsPerPixel(0), null, null, "").intern();
            }
            // commit writes synchronously, so the new id is saved before it is returned; its
            // boolean result is not checked.
            edit.putString(idKey, string).commit();
        }
        int i4 = cursor + 13;
        offset = i4 % 128;
        if (i4 % 2 == 0) {
            int i5 = 1 / 0;
        }
        return string;
    }

    /**
     * Forwards tag and message to AdQualityLogger at debug level.
     */
    public static void logInfo(String tag, String message) {
        int i = cursor + 15;
        offset = i % 128;
        int i2 = i % 2 == 0 ? 1 : 0;
        AdQualityLogger.logDebug(tag, message);
        if (i2 == 1) {
            throw null;
        }
        int i3 = cursor + 83;
        offset = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Declared to return RuntimeException so callers can write throw sneakyThrow(t) and
        // satisfy flow analysis; it never returns normally.
        throw (T) thrown;
    }
}
