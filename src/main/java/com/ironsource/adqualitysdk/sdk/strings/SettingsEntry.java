/*
 * Reads one settings object into a key, a value, a category, a description and an enabled flag.
 * Each one is looked up under a name that decodeString builds from a static character table. A
 * null object leaves every string null and the flag false, because the constructor returns before
 * any read. decodeString picks its input form from two static flags and maps each element, taken
 * from the end backwards, through the table. Failures inside it surface as the original throwable
 * through rethrow.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewConfiguration;

import org.json.JSONObject;

public final class SettingsEntry {

    /**
     * This flag is checked first, and while it is true only the bytes argument is read.
     * useCharInput matters only when this flag is false, and the int codes only when both flags
     * are false.
     */
    private static boolean useByteInput = true;
    private static boolean useCharInput = true;
    private static char[] table = new char[0];
    private static int tableShift = 231;

    private boolean enabled;
    private String key;
    private String description;
    private String th1s;
    private String category;

    public SettingsEntry(JSONObject jsonObject) {

        if (jsonObject == null) {
            return;
        }
        // optString gives an empty string for a missing key, so only a null object leaves these
        // string fields null.
        this.key = jsonObject.optString(decodeString(126 - TextUtils.indexOf("", '0'), null, null,
                "").intern());
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        this.th1s = jsonObject.optString(decodeString(127 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1), null,
                null, "").intern());
        this.category = jsonObject.optString(decodeString(127 - Color.alpha(0), null, null, "").intern());
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        this.description = jsonObject.optString(decodeString((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)
                + 126, null, null, "").intern());
        float scrollFriction = ViewConfiguration.getScrollFriction();
        this.enabled = jsonObject.optBoolean(decodeString((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 126, null, null,
                "").intern());
    }

    // Decodes an obfuscated string constant by reverse lookup in the character table.
    private static String decodeString(int offset, String chars, int[] codes, String bytes) {
        try {
            byte[] bArray;
            if (bytes != null) {
                bArray = bytes.getBytes("");
            } else {
                bArray = null;
            }
            char[] keys;
            if (chars != null) {
                keys = chars.toCharArray();
            } else {
                keys = null;
            }
            // ByteDecodeState keeps length and index in shared statics, so the whole decode runs
            // under its lock.
            synchronized (ByteDecodeState.lock) {
                char[] cArray = table;
                int content = tableShift;
                char[] value;
                if (useByteInput) {
                    ByteDecodeState.length = bArray.length;
                    value = new char[ByteDecodeState.length];
                    ByteDecodeState.index = 0;
                    while (ByteDecodeState.index < ByteDecodeState.length) {
                        // Reads the source backwards: with length 3, value[0] comes from bArray[2]
                        // and value[2] from bArray[0]. Byte elements are signed, from -128 to 127,
                        // and have offset added. The char and int branches subtract it instead.
                        // tableShift is taken off every table char.
                        value[ByteDecodeState.index] = (char) (cArray[bArray[(ByteDecodeState.length - 1) - ByteDecodeState.index] + offset] - content);
                        ByteDecodeState.index++;
                    }
                } else if (useCharInput) {
                    ByteDecodeState.length = keys.length;
                    value = new char[ByteDecodeState.length];
                    ByteDecodeState.index = 0;
                    while (ByteDecodeState.index < ByteDecodeState.length) {
                        // Char elements are unsigned, so offset is subtracted here to reach the
                        // table index.
                        value[ByteDecodeState.index] = (char) (cArray[keys[(ByteDecodeState.length - 1) - ByteDecodeState.index] - offset] - content);
                        ByteDecodeState.index++;
                    }
                } else {
                    ByteDecodeState.length = codes.length;
                    value = new char[ByteDecodeState.length];
                    ByteDecodeState.index = 0;
                    while (ByteDecodeState.index < ByteDecodeState.length) {
                        value[ByteDecodeState.index] = (char) (cArray[codes[(ByteDecodeState.length - 1) - ByteDecodeState.index] - offset] - content);
                        ByteDecodeState.index++;
                    }
                }
                return new String(value);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so the original throwable is thrown
        // unchanged. The RuntimeException return type only lets callers write throw rethrow(x), so
        // the compiler treats that path as ending.
        throw (T) thrown;
    }

    public final String getValue() {
        return this.th1s;
    }

    public final String getKey() {
        return this.key;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final String getCategory() {
        return this.category;
    }

    public final String getDescription() {
        return this.description;
    }
}
