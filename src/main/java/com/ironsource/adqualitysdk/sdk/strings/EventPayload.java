/*
 * Pairs a JSON payload with an id, a fresh random UUID string unless one is supplied, and converts
 * the pair to and from a JSON object. toJson writes payload and id under two decoded keys, and
 * fromStored reads them back using the same key expressions, so the two methods must change
 * together. decryptString decodes those keys under SeedTables' shared lock.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import android.graphics.Color;
import android.view.ViewConfiguration;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public final class EventPayload {
    private static int cursor = 1;
    private static long seed = -6842784782143186450L;
    private static int index;
    private String id;
    private JSONObject payload;

    /**
     * Each call draws a new random UUID, so two payloads built this way from the same JSON still
     * get different ids.
     */
    EventPayload(JSONObject payload) {
        this(payload, UUID.randomUUID().toString());
    }

    EventPayload(JSONObject payload, String id) {
        this.payload = payload;
        this.id = id;
    }

    // Decodes an obfuscated string; the first four chars serve as the rolling key.
    private static String decryptString(String encoded, int shift) {
        String decoded;
        char[] charArray = encoded != null ? encoded.toCharArray() : null;
        synchronized (SeedTables.lock) {
            charArray = SeedTables.seedChars(seed, charArray, shift);
            // SeedTables.seedChars prepares the array first; from index 4 on, each char is xored
            // with the char at index mod 4 and with seed times (index - 4). For example, index 5
            // uses char 1 and seed*1, while index 4 uses char 0 and no seed term, since seed*0 is
            // 0.
            for (SeedTables.index = 4; SeedTables.index < charArray.length; SeedTables.index++) {
                SeedTables.step = SeedTables.index - 4;
                charArray[SeedTables.index] = (char) ((int) ((((long) charArray[SeedTables.index]) ^ ((long) charArray[SeedTables.index % 4])) ^ (seed * ((long) SeedTables.step))));
            }
            // The four key chars are left out, so a source of n chars decodes to n - 4 chars.
            decoded = new String(charArray, 4, charArray.length - 4);
        }
        return decoded;
    }

    public final JSONObject getPayload() {
        int i = index + 1;
        cursor = i % 128;
        int i2 = i % 2;
        JSONObject json = this.payload;
        i = cursor + 33;
        index = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return json;
    }

    /**
     * Builds a new object on each call; the payload is put in by reference, so later changes to it
     * show in the result.
     */
    public final JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put(decryptString("", Color.blue(0)).intern(), this.payload);
        json.put(decryptString("", ViewConfiguration.getKeyRepeatTimeout() >> 16).intern(), this.id);
        int i = cursor + 31;
        index = i % 128;
        if (i % 2 != 0) {
            ((EventPayload) null).hashCode();
            throw null;
        }
        return json;
    }

    // Reads back what toJson() wrote, under the same keys.
    static EventPayload fromStored(JSONObject stored) throws JSONException {
        // getJSONObject and getString throw JSONException when a key is missing or holds the wrong
        // type.
        return new EventPayload(stored.getJSONObject(decryptString("", Color.blue(0)).intern()),
                stored.getString(decryptString("", ViewConfiguration.getKeyRepeatTimeout() >> 16).intern()));
    }

    public final String getId() {
        int i = cursor + 43;
        index = i % 128;
        if ((i % 2 != 0 ? '2' : 11) != '2') {
            return this.id;
        }
        String currentId = this.id;
        int i2 = 92 / 0;
        return currentId;
    }
}
