/*
 * Sends JSON data as an intent through the context's MessageDispatcher, with the caller's action
 * and the JSON text under a fixed extra name. The static initializer calls initSeed, which sets
 * the seed that decryptString mixes into each decoded char.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import android.content.Context;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class EventBroadcaster {
    private static Map<String, Integer> counts = new HashMap<>();
    private static int index = 1;
    private static Map<String, Object> cache = new HashMap<>();
    private static int cursor;
    private static Map<String, Integer> limits = new HashMap<>();
    private static long seed;

    // Decodes an obfuscated string by xoring each char with its position, the shift and the seed.
    private static String decryptString(String encoded, int shift) {
        char[] charArray = encoded != null ? encoded.toCharArray() : null;
        synchronized (ShiftTables.lock) {
            ShiftTables.shift = shift;
            char[] decoded = new char[charArray.length];
            ShiftTables.index = 0;
            while (ShiftTables.index < charArray.length) {
                // Each output char is the source char xored with position times shift and then
                // with the seed's low bits; for example, at position 2 with shift 5 the char is
                // first xored with 10.
                decoded[ShiftTables.index] = (char) ((int) (((long) (charArray[ShiftTables.index] ^ (ShiftTables.index * ShiftTables.shift))) ^ seed));
                ShiftTables.index++;
            }
            return new String(decoded);
        }
    }

    static {
        int i = cursor + 119;
        index = i % 128;
        int i2 = i % 2;
        initSeed();
    }

    static void initSeed() {
        seed = -3896240438726420948L;
    }

    /**
     * args is never read; data must be non-null because toString is called on it, and the intent
     * carries only the action and that one string extra.
     */
    public static void sendBroadcast(Context context, String action, JSONObject data, Object... args) {
        MessageDispatcher.getInstance(context).send(new Intent(action).putExtra(StringDecoder.decodedString46, data.toString()));
        int i = cursor + 93;
        index = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }
}
