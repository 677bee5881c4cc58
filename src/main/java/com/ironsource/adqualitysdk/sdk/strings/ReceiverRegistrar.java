/*
 * Registers and unregisters broadcast receivers through reflection. getTargetClass loads a class
 * whose name is decoded at run time, createInstance invokes a static method of that class with the
 * context, and the two receiver methods call decoded method names on the object it returns.
 * Reflection failures are swallowed: createInstance then returns null, and the other two methods
 * do nothing.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;

public final class ReceiverRegistrar {
    private static long cipherKey = 3861425051258878183L;

    public static Object createInstance(Context context) {
        try {
            // invoke is given a null target, so the method found on the class is called as a
            // static method.
            return MethodUtils.findMethod(getTargetClass(), decodeString("", 1 - (ViewConfiguration.getFadingEdgeLength() >> 16)).intern(), Arrays.asList(new Object[]{context})).invoke(null, context);
        } catch (IllegalAccessException | InvocationTargetException ignored) {
            return null;
        }
    }

    public static void unregisterReceiver(Object object, BroadcastReceiver broadcastReceiver) {
        try {
            MethodUtils.findMethod(object, decodeString("", 1 - (ViewConfiguration.getTouchSlop() >> 8)).intern(), Arrays.asList(new Object[]{broadcastReceiver})).invoke(object, broadcastReceiver);
        } catch (IllegalAccessException | InvocationTargetException ignored) {
        }
    }

    public static void registerReceiver(Object object, BroadcastReceiver broadcastReceiver, IntentFilter filter) {
        try {
            // The seed is 1 plus the sign of the packed group position, written as a three-way
            // comparison.
            MethodUtils.findMethod(object, decodeString("", 1 + ((ExpandableListView.getPackedPositionForGroup(0) < 0L ? -1 : (ExpandableListView.getPackedPositionForGroup(0) == 0L ? 0 : 1)) + 0)).intern(), Arrays.asList(new Object[]{broadcastReceiver, filter})).invoke(object, broadcastReceiver, filter);
        } catch (IllegalAccessException | InvocationTargetException ignored) {
        }
    }

    public static Class getTargetClass() {
        return MethodUtils.forName(decodeString("", 1 - (ViewConfiguration.getEdgeSlop() >> 16)).intern(), false);
    }

    // The first four characters only seed the others and are left out of the result.
    private static String decodeString(String source, int seed) {
        char[] sourceChars = (source != null) ? source.toCharArray() : null;
        // CryptoTables.index and offset are static, so the lock keeps concurrent decodes from
        // sharing a loop counter.
        synchronized (CryptoTables.lock) {
            char[] chars = CryptoTables.expand(cipherKey, sourceChars, seed);
            // The loop begins after the four seed characters, which stay unchanged and act as a
            // repeating mask.
            CryptoTables.index = 4;
            while (CryptoTables.index < chars.length) {
                CryptoTables.offset = CryptoTables.index - 4;
                // Each character is XORed with seed character index % 4 and with offset *
                // cipherKey cut to 16 bits; at index 6, offset is 2 and the mask character is
                // chars[2].
                chars[CryptoTables.index] = (char) (int) (
                    chars[CryptoTables.index] ^ chars[CryptoTables.index % 4]
                        ^ CryptoTables.offset * cipherKey
                );
                CryptoTables.index++;
            }
            String value = new String(chars, 4, chars.length - 4);
            return value;
        }
    }
}
