/*
 * Supplies strings built from text decoded at run time. decodeString adds delta minus the static
 * offset to each character, rotates the result left, and can reverse it. The static block must set
 * offset before the first decode. The constructor decodes key, prefix and cachedValue once per
 * instance, and the two decorate methods join one of them, a decoded separator and the caller's
 * value.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

public final class UserAgentProvider {
    private static int offset;
    private String key;
    private String cachedValue;
    private String prefix;

    static {
        // This must run before decodeString below, because each decoded character has offset
        // subtracted from it.
        initialize();
        int length = 15 - View.resolveSize(0, 0);
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        // The decoded string is only interned, not stored.
        decodeString(length, "", false,
                8 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 104).intern();
    }

    // Shifts every character, then optionally rotates and reverses the result.
    private static String decodeString(int length, String source, boolean reverse, int rotation, int delta) {

        char[] sourceChars = source != null ? source.toCharArray() : null;
        char[] decoded = new char[length];
        synchronized (CharCipher.lock) {
            for (CharCipher.index = 0;  CharCipher.index < length;  CharCipher.index++) {
                CharCipher.current = sourceChars[CharCipher.index];
                // The net shift is delta - offset; with delta 104 and offset 29 each character
                // moves up by 75.
                decoded[CharCipher.index] = (char) (CharCipher.current + delta);
                decoded[CharCipher.index] -= offset;
            }
            // A rotation of zero or below leaves the order as it is.
            if (rotation > 0) {
                CharCipher.rotation = rotation;
                char[] copy = new char[length];
                System.arraycopy(decoded, 0, copy, 0, length);
                // Moves the first rotation characters to the end, then the rest to the front:
                // "abcde" with rotation 2 becomes "cdeab".
                System.arraycopy(copy, 0, decoded, length - CharCipher.rotation, CharCipher.rotation);
                System.arraycopy(copy, CharCipher.rotation, decoded, 0, length - CharCipher.rotation);
            }
            if (reverse) {
                char[] reversed = new char[length];
                CharCipher.index = 0;
                for (; CharCipher.index < length; CharCipher.index++) {
                    // Fills the new array from the end of the old one, so "cdeab" becomes "baedc".
                    reversed[CharCipher.index] = decoded[length - CharCipher.index - 1];
                }
                decoded = reversed;
            }
            return new String(decoded);
        }

    }

    static void initialize() {
        offset = 29;
    }


    public static String decodeDefault() {
        String decoded = decodeString(14 - ImageFormat.getBitsPerPixel(0), "", true, View.combineMeasuredStates(0, 0) + 11, 125 - (ViewConfiguration.getEdgeSlop() >> 16)).intern();
        return decoded;
    }

    private static String concatWithPrefix(String keyOrPrefix, String value) {
        StringBuilder builder;

        // A null prefix or value counts as empty, so the result always contains at least the
        // separator.
        builder = new StringBuilder(keyOrPrefix != null ? keyOrPrefix : "")
                .append(decodeString(-TextUtils.lastIndexOf("", '0'), "", false, -ImageFormat.getBitsPerPixel(0), (ViewConfiguration.getLongPressTimeout() >> 16) + 76).intern())
                .append(value != null ? value : "");
        return builder.toString();
    }

    public UserAgentProvider() {
        key = decodeString((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 35, "", true, 11 - View.resolveSizeAndState(0, 0, 0), View.MeasureSpec.getMode(0) + 123).intern();
        prefix = decodeString(35 - KeyEvent.getDeadChar(0, 0), "", false, 32 - (android.os.Process.myTid() >> 22), 123 - (KeyEvent.getMaxKeyCode() >> 16)).intern();
        cachedValue = decodeString(35 - (ViewConfiguration.getTapTimeout() >> 16), "", false, (PointF.length(0, 0) >0? 1 : PointF.length(0, 0) ==0? 0 : -1) + 2, (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 123).intern();
        // The decoded string is only interned and not kept in any field.
        decodeString((ViewConfiguration.getScrollBarSize() >> 8) + 15,  "", true, (android.os.Process.myPid() >> 22) + 11, 125 - (ViewConfiguration.getScrollBarSize() >> 8)).intern();
    }

    public final String decorateWithPrefix(String value) {
        // Joins the key field, the separator and the value.
        return concatWithPrefix(key, value);
    }

    public final String getKey() {
        return key;
    }

    public final String decorateWithKey(String value) {
        // Joins the prefix field, the separator and the value.
        return concatWithPrefix(prefix, value);
    }

    public final String getCachedValue() {
        return cachedValue;
    }
}
