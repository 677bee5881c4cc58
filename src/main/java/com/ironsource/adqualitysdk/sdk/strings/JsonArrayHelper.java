/*
 * Helpers that copy, merge, shallow-convert and truncate org.json objects and arrays, and that
 * build a four-field touch report. Key names, log messages and the truncation suffix come from
 * decodeText, which rebuilds text by pair substitution over the shared charTable grid while
 * holding the CipherState lock. Truncation recurses: truncateValues walks an object's keys,
 * truncateValue sends nested objects back to truncateValues and nested arrays through
 * truncateArray, and only strings produce a value to write back. The list and map converters share
 * mapList and mapObject, which take the per-element work as a parser callback.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static-only helpers; nothing here keeps per-instance state.
 */
public class JsonArrayHelper {

    /**
     * Deep copy with the stripped key kept.
     */
    public static JSONObject copy(JSONObject source) {
        return copyStripped(source, false);
    }

    /**
     * Copies by serialising and reparsing, so nested objects and arrays in the copy are
     * independent of the source. A null source or a parse failure gives a new empty object, never
     * null. With stripId the key is removed from the copy only.
     */
    public static JSONObject copyStripped(JSONObject source, boolean stripId) {
        if (source != null) {
            try {
                JSONObject copy = new JSONObject(source.toString());
                if (stripId) {
                    copy.remove(StringDecoder.strippedKey);
                }

                return copy;
            } catch (JSONException ignore) {}
        }

        return new JSONObject();
    }

    public static void merge(JSONObject target, JSONObject addition) {
        mergeInto(target, addition, false);
    }

    /**
     * Shallow merge: each key of addition overwrites the same key in target, and nested values are
     * put by reference, so later edits to them show in both objects. A key whose put throws is
     * skipped and the rest still merge. With stripId the key is removed from target after merging,
     * even if target already had it.
     */
    public static void mergeInto(JSONObject target, JSONObject addition, boolean stripId) {
        if (target == null || addition == null) {
            return;
        }

        for (Iterator keys = addition.keys(); keys.hasNext();) {
            String key = (String) keys.next();
            Object value = addition.opt(key);

            try {
                target.put(key, value);
            } catch (JSONException ignore) {}
        }

        if (stripId) {
            target.remove(StringDecoder.strippedKey);
        }
    }

    /**
     * A downMillis of 0 or more takes the first branch and records the four given values. A
     * downMillis of -1 or less records -1 for all four fields. Keys are decoded and interned on
     * each call. If a put throws, the error is logged and the object is returned with whatever
     * fields were already set.
     */
    public static JSONObject buildReport(int touchX, int touchY, long downMillis, long eventMillis) {
        JSONObject o = new JSONObject();
        try {
            if (downMillis > -1) {
                float scrollFriction = ViewConfiguration.getScrollFriction();
                o.put(decodeText(scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1, (byte) (MotionEvent.axisFromString("") + 98), "").intern(), touchX);
                o.put(decodeText((android.os.Process.myTid() >> 22) + 1, (byte) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 101), "").intern(), touchY);
                o.put(decodeText(-ExpandableListView.getPackedPositionChild(0L), (byte) (63 - View.MeasureSpec.getMode(0)), "").intern(), downMillis);
                o.put(decodeText(1 - (ViewConfiguration.getDoubleTapTimeout() >> 16), (byte) (ExpandableListView.getPackedPositionGroup(0L) + 22), "").intern(), eventMillis);
            } else {
                // Before the first touch (no down time) every field is reported as -1
                o.put(decodeText((ViewConfiguration.getScrollDefaultDelay() >> 16) + 1, (byte) ((KeyEvent.getMaxKeyCode() >> 16) + 97), "").intern(), -1);
                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                o.put(decodeText(1 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1), (byte) (TextUtils.indexOf("", "", 0) + 101), "").intern(), -1);
                o.put(decodeText(-ImageFormat.getBitsPerPixel(0), (byte) (View.MeasureSpec.makeMeasureSpec(0, 0) + 63), "").intern(), -1);
                o.put(decodeText(1 - (ViewConfiguration.getJumpTapTimeout() >> 16), (byte) (Color.alpha(0) + 22), "").intern(), -1);
            }
        } catch (JSONException e) {
            long threadTime = SystemClock.currentThreadTimeMillis();
            float minVolume = AudioTrack.getMinVolume();
            long uptime = SystemClock.uptimeMillis();
            AdQualityLogger.logErrorDetailed(decodeText(9 - ExpandableListView.getPackedPositionGroup(0L), (byte) (105 - Long.compare(threadTime, -1L)), "").intern(), decodeText((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 29, (byte) (28 - Long.compare(uptime, 0L)), "").intern(), e);
        }

        return o;
    }

    /**
     * Truncates string values in place, recursing into nested objects and arrays. The skip list
     * applies only at this top level, because truncateNested passes null. A JSONException is
     * logged and stops the walk, leaving the later keys untouched.
     */
    public static void truncateValues(JSONObject obj, int limit, List<String> keysToSkip) {
        try {
            // names() gives a separate array of the keys, so putting values back during the loop
            // does not disturb the iteration.
            JSONArray names = obj.names();
            if (names == null) {
                return;
            }

            int i = 0;
            while (i < names.length()) {
                String key = names.optString(i);
                boolean shouldSkip = keysToSkip != null && keysToSkip.contains(key);
                if (!shouldSkip) {
                    truncateField(obj, key, limit);
                }
                i++;
            }

        } catch (JSONException e) {
            AdQualityLogger.logErrorDetailed(decodeText((ViewConfiguration.getTapTimeout() >> 16) + 9, (byte) (104 - Gravity.getAbsoluteGravity(0, 0)), "").intern(), decodeText(21 - (ViewConfiguration.getScrollDefaultDelay() >> 16), (byte) (Color.blue(0) + 95), "").intern(), e);
        }
    }

    /**
     * The fallback is returned only when the key is missing or its value is not an array; an empty
     * array gives an empty list.
     */
    public static List<String> optStringList(JSONObject json, String name, List<String> fallback) {
        JSONArray array = json.optJSONArray(name);
        if (array != null) {
            return toStringList(array);
        }
        return fallback;
    }

    /**
     * Elements are cast, not converted, so a list built from non-string items still holds those
     * objects.
     */
    public static List<String> toStringList(JSONArray array) {
        if (array != null) {
            return (List) toObjectList(array);
        }

        return null;
    }

    public static <T> List<T> toObjectList(JSONArray array) {
        return (List) mapList(array, new JsonItemParser<T>() {
            @Override
            public T itemAt(JSONArray array, int index) {
                return (T) array.opt(index);
            }
        });
    }

    /**
     * A null array gives null. Any element for which the parser returns null is dropped, so the
     * result can be shorter than the array.
     */
    public static <T> List<T> mapList(JSONArray array, JsonItemParser<T> parser) {
        if (array != null) {
            List<T> result = new ArrayList();
            for (int i = 0; i < array.length(); i++) {
                T value = parser.itemAt(array, i);
                if (value != null) {
                    result.add(value);
                }
            }

            return result;
        } else {
            return null;
        }
    }

    /**
     * Non-string values come back in their string form.
     */
    public static Map<String, String> toStringMap(JSONObject json) {
        return mapObject(json, new JsonValueParser() {
            @Override
            public Object valueFor(JSONObject json, String key) {
                return json.optString(key, null);
            }
        });
    }

    /**
     * A null object gives null. Unlike mapList, a null from the parser is stored under its key
     * rather than dropped.
     */
    public static <T> Map<String, T> mapObject(JSONObject json, JsonValueParser<T> parser) {
        if (json != null) {
            Map<String, T> result = new HashMap();
            for (Iterator keys = json.keys(); keys.hasNext();) {
                String key = (String) keys.next();
                result.put(key, parser.valueFor(json, key));
            }

            return result;
        } else {
            return null;
        }
    }

    /**
     * Non-string values give null and are already handled in place, so nothing is written back. An
     * empty string is put as null, which org.json treats as removing the key.
     */
    private static void truncateField(JSONObject obj, String key, int limit) throws JSONException {
        Object val = obj.opt(key);
        String truncated = truncateValue(val, limit);
        if (truncated != null) {
            obj.put(key, !truncated.equals("") ? truncated : null);
        }
    }

    private static void truncateArray(JSONArray array, int limit) throws JSONException {
        for (int i = 0; i < array.length(); i++) {
            truncateArrayItem(array, i, limit);
        }

    }

    /**
     * Unlike truncateField, an empty string result is stored as it is rather than removed.
     */
    private static void truncateArrayItem(JSONArray array, int index, int limit) throws JSONException {
        Object val = array.opt(index);
        String truncated = truncateValue(val, limit);
        if (truncated != null) {
            array.put(index, truncated);
        }

    }

    // Nested objects and arrays are truncated in place; only strings yield a value to store back
    private static String truncateValue(Object val, int limit) throws JSONException {
        String truncated = null;
        if (val instanceof JSONObject) {
            truncateNested((JSONObject) val, limit);
        }else if (val instanceof JSONArray) {
            truncateArray((JSONArray) val, limit);
        } else if (val instanceof String) {
            String strVal = (String) val;
            // With limit 3, "abcdef" becomes "abc" plus the decoded suffix, while "abc" is
            // returned unchanged. A limit of 0 turns any non-empty string into just the suffix.
            truncated = strVal.length() > limit ? strVal.substring(0, limit) + decodeText(MotionEvent.axisFromString("") + 15, (byte) (96 - (ViewConfiguration.getWindowTouchSlop() >> 8)), "").intern() : strVal;
        }
        return truncated;
    }

    private static void truncateNested(JSONObject nested, int limit) {
        truncateValues(nested, limit, null);
    }

    /**
     * Side length of the square grid; a grid cell at row r and column c is charTable[r * padChar +
     * c].
     */
    private static char padChar = 6;
    private static char[] charTable = {};

    // Decodes character pairs by substitution over a square grid of the character table
    private static String decodeText(int captured, byte secondsConnected, String initialWidth) {
        char[] chars;
        if (initialWidth != null) {
            chars = initialWidth.toCharArray();
        } else {
            chars = null;
        }

        // The CipherState fields are shared scratch space for every caller, so decoding must hold
        // the lock to keep concurrent calls from overwriting each other's pair state.
        synchronized (CipherState.lock) {
            char[] charTbl = charTable;
            char padChar = JsonArrayHelper.padChar;
            char[] elem = new char[captured];
            // For an odd length, the last character is only shifted down by secondsConnected, and
            // the pair loop covers the even-length prefix.
            if (captured % 2 != 0) {
                captured--;
                elem[captured] = (char) (chars[captured] - secondsConnected);
            }

            if (captured > 1) {
                for (CipherState.index = 0; CipherState.index < captured; CipherState.index += 2) {
                    CipherState.first = chars[CipherState.index];
                    CipherState.second = chars[CipherState.index + 1];
                    // A pair of identical characters has no grid relation, so both are just
                    // shifted like the odd tail.
                    if (CipherState.first == CipherState.second) {
                        elem[CipherState.index] = (char) (CipherState.first - secondsConnected);
                        elem[CipherState.index + 1] = (char) (CipherState.second - secondsConnected);
                    } else {
                        CipherState.row1 = CipherState.first / padChar;
                        CipherState.col1 = CipherState.first % padChar;
                        CipherState.row2 = CipherState.second / padChar;
                        CipherState.col2 = CipherState.second % padChar;
                        // Same column: each character moves up one row, wrapping from row 0 to row
                        // padChar - 1. With padChar 6, codes 7 and 13 sit at (1,1) and (2,1) and
                        // map to cells 1 and 7.
                        if (CipherState.col1 == CipherState.col2) {
                            CipherState.row1 = (CipherState.row1 + padChar - 1) % padChar;
                            CipherState.row2 = (CipherState.row2 + padChar - 1) % padChar;
                            int index1 = CipherState.row1 * padChar + CipherState.col1;
                            int index2 = CipherState.row2 * padChar + CipherState.col2;
                            elem[CipherState.index] = charTbl[index1];
                            elem[CipherState.index + 1] = charTbl[index2];
                        } else if (CipherState.row1 == CipherState.row2) {
                            CipherState.col1 = (CipherState.col1 + padChar - 1) % padChar;
                            CipherState.col2 = (CipherState.col2 + padChar - 1) % padChar;
                            int index1 = CipherState.row1 * padChar + CipherState.col1;
                            int index2 = CipherState.row2 * padChar + CipherState.col2;
                            elem[CipherState.index] = charTbl[index1];
                            elem[CipherState.index + 1] = charTbl[index2];
                        } else {
                            int index1 = CipherState.row1 * padChar + CipherState.col2;
                            int index2 = CipherState.row2 * padChar + CipherState.col1;
                            elem[CipherState.index] = charTbl[index1];
                            elem[CipherState.index + 1] = charTbl[index2];
                        }
                    }
                }
            }

            return new String(elem);
        }
    }

    /**
     * Used by mapObject to compute the value stored for each key.
     */
    public interface JsonValueParser<T> {
        T valueFor(JSONObject json, String key);
    }

    /**
     * Used by mapList; returning null for an index leaves that element out of the list.
     */
    public interface JsonItemParser<T> {
        T itemAt(JSONArray array, int index);
    }

}
