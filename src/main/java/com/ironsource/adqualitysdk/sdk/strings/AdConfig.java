/*
 * Turns one JSON object into a typed config holding a sanitized title and link, an enabled flag, a
 * list of tag strings, a list of AdRecord items, and two maps of ConfigEntry and ScriptFunction
 * values. No JSON key appears as text here. Each one is produced at run time by decodeString and
 * interned before the lookup. Every list and map passes through orEmptyList or orEmptyMap, so none
 * of them is null after construction, even when its key is absent. The getters return the stored
 * objects directly.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class AdConfig {

    private String link;
    private List<AdRecord> items;
    private List<String> tags;
    private boolean enabled;
    private String title;
    private Map<String, ConfigEntry> entries;
    private Map<String, ScriptFunction> options;
    private static long cipherKey;
    private static int cipherMask;
    private static char cipherSeed = '\ue5ca';

    /**
     * The type argument is not stored on the config. The options parser captures it and hands it
     * to each ScriptFunction along with that option's name.
     */
    public AdConfig(String type, String title, JSONObject json) {

        this.title = Strings.sanitize(title);
        this.link = Strings.sanitize(json.optString(decodeString((char) (Color.rgb(0, 0, 0) + 16807844), "",
                "\0\0\0\0", 929778050 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                "").intern()));
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        this.enabled = json.optBoolean(decodeString((char) (-1
                - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)),
                "", "\0\0\0\0", Color.alpha(0),
                "").intern());
        // Each array element becomes its toString() text, and a null element stays null in the
        // list.
        this.tags = orEmptyList(JsonArrayHelper.mapList(json.optJSONArray(decodeString((char) TextUtils.getOffsetAfter("", 0),
                "", "\0\0\0\0", 1462295055 - (KeyEvent.getMaxKeyCode() >> 16),
                "").intern()), new StringFactory<String>() {
            @Override
            public String create(Object raw) {
                return safeString(raw);
            }
        }));
        // Each element goes through safeJsonObject before the AdRecord is built, so a string
        // element is parsed as JSON and any other non-object element yields null.
        this.items = orEmptyList(JsonArrayHelper.mapList(json.optJSONArray(decodeString((char) ((ViewConfiguration.getScrollBarSize() >> 8) + 58443),
                "", "\0\0\0\0", -1424555414 - Color.alpha(0), "")
                .intern()), new StringFactory<AdRecord>() {
            @Override
            public AdRecord create(Object raw) {
                return new AdRecord(safeJsonObject(raw));
            }
        }));
        this.entries = orEmptyMap(JsonArrayHelper.mapObject(json.optJSONObject(decodeString((char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 57694),
                "", "\0\0\0\0", -1 - ExpandableListView.getPackedPositionChild(0L),
                "").intern()), new StringFactory<ConfigEntry>() {
            @Override
            public ConfigEntry create(Object v) {
                return new ConfigEntry(safeJsonObject(v));
            }
        }));
        char optionsSeed = (char) Color.argb(0, 0, 0, 0);
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        // Unlike the other parsers, this one receives the whole options object and the current
        // name, and reads the value itself with opt(name).
        this.options = orEmptyMap(JsonArrayHelper.mapObject(json.optJSONObject(decodeString(optionsSeed, "", "\0\0\0\0",
                -1175491250 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1), "")
                .intern()), new JsonArrayHelper.JsonValueParser<ScriptFunction>() {
            @Override
            public ScriptFunction valueFor(JSONObject options, String name) {
                return new ScriptFunction(type, name, safeJsonObject(options.opt(name)));
            }
        }));
    }

    // Decodes an obfuscated string constant.
    private static String decodeString(char seed, String data, String boxSeed, int boxOffset, String keySeed) {
        char[] cArray = keySeed != null ? keySeed.toCharArray() : null;
        char[] cArray2 = boxSeed != null ? boxSeed.toCharArray() : null;
        char[] cArray3 = data != null ? data.toCharArray() : null;

        // The loop index and the running value live in static fields of DecodeState2, so the whole
        // decode holds its lock; otherwise two threads decoding at once would advance each other's
        // index.
        synchronized (DecodeState2.lock) {
            char[] key = (char[]) cArray.clone();
            char[] box = (char[]) cArray2.clone();

            key[0] = (char) (seed ^ key[0]);
            box[2] += (char) boxOffset;

            int dataLen = cArray3.length;
            char[] output = new char[dataLen];

            DecodeState2.index = 0;
            while (DecodeState2.index < dataLen) {
                // Each step reads key[i % 4] and box[(i + 2) % 4] and rewrites slot (i + 3) % 4 of
                // both arrays. At i = 0 it reads key[0] and box[2] and writes box[3] and key[3].
                // At i = 1 it reads key[1] and box[3] and writes box[0] and key[0].
                int boxIdx1 = (DecodeState2.index + 2) % 4;
                int boxIdx2 = (DecodeState2.index + 3) % 4;

                // The largest sum is 65535 * 32718 + 65535 = 2,144,239,665, which still fits in an
                // int, so the % and / by 65535 never see an overflowed value.
                char t1 = (char) ((key[DecodeState2.index % 4] * 32718 + box[boxIdx1]) % 65535);
                DecodeState2.current = t1;

                // This reads key[(i + 3) % 4] before the next step overwrites it with current, so
                // swapping the two steps changes every later output char.
                char t2 = (char) ((key[boxIdx2] * 32718 + box[boxIdx1]) / 65535);
                box[boxIdx2] = t2;

                key[boxIdx2] = DecodeState2.current;

                char t3 = cArray3[DecodeState2.index];
                output[DecodeState2.index] = (char) (key[boxIdx2] ^ t3 ^ cipherKey ^ cipherMask ^ cipherSeed);
                DecodeState2.index++;
            }
            return new String(output);
        }
    }

    /**
     * Unlike String.valueOf, keeps null as null instead of producing the text "null".
     */
    private static String safeString(Object v) {
        return v == null ? null : v.toString();
    }

    /**
     * Gives back a JSONObject as is, or parses a non-empty string. It returns null for null, an
     * empty string, unparsable text or any other type such as a JSONArray.
     */
    private static JSONObject safeJsonObject(Object o) {
        if (o instanceof JSONObject) return (JSONObject) o;
        if (o instanceof String) {
            String s = (String) o;
            if (s.isEmpty()) return null;
            try {
                return new JSONObject(s);
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }

    /**
     * Replaces a null result from JsonArrayHelper with a new empty map, so callers can iterate
     * without a null check.
     */
    private static <K, V> Map<K, V> orEmptyMap(Map<K, V> map) {
        if (map != null) return map;
        return new HashMap<K, V>();
    }

    private static <T> List<T> orEmptyList(List<T> list) {
        if (list != null) return list;
        return new ArrayList<T>();
    }

    public final Map<String, ScriptFunction> getOptions() {
        return options;
    }

    public final List<AdRecord> getItems() {
        return items;
    }

    public final Map<String, ConfigEntry> getEntries() {
        return entries;
    }

    public final String getUrl() {
        return this.link;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final List<String> getTags() {
        return tags;
    }

    public final String getTitle() {
        return this.title;
    }
}
