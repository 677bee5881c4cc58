/*
 * A bridge with no outside library behind it. It reports itself available, gives a version string
 * built by decodeString, resolves no class names and supplies an empty handler map. Each method
 * also steps the two static counters, which every instance shares and which the modulo keeps in
 * 0..127.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

public final class DefaultBridge extends BaseBridge {
    // Counters driving the opaque branch checks below.
    private static int branchState = 1;
    private static int branchCounter = 0;
    private static int cipherOffset = 0;

    public DefaultBridge(String name) {
        super(name);
    }

    // Decodes an obfuscated literal: shifts each char, then optionally rotates and reverses the result.
    private static String decodeString(int length, String encoded, boolean reverse, int rotation, int offset) {
        String result;
        char[] input = encoded != null ? encoded.toCharArray() : null;
        // CharCipher's index, ch and shift are static fields shared by all callers, so every step
        // holds CharCipher.lock to stop concurrent decodes from overwriting each other's position.
        synchronized (CharCipher.lock) {
            char[] output = new char[length];
            CharCipher.index = 0;
            while (CharCipher.index < length) {
                CharCipher.ch = input[CharCipher.index];
                output[CharCipher.index] = (char)(CharCipher.ch + offset);
                output[CharCipher.index] = (char)(output[CharCipher.index] - cipherOffset);
                CharCipher.index += 1;
            }
            if (rotation > 0) {
                CharCipher.shift = rotation;
                char[] copy = new char[length];
                System.arraycopy(output, 0, copy, 0, output.length);
                System.arraycopy(copy, 0, output, output.length - CharCipher.shift, CharCipher.shift);
                System.arraycopy(copy, CharCipher.shift, output, 0, output.length - CharCipher.shift);
            }
            if (reverse) {
                char[] reversed = new char[length];
                CharCipher.index = 0;
                while (CharCipher.index < length) {
                    reversed[CharCipher.index] = output[output.length - CharCipher.index - 1];
                    CharCipher.index += 1;
                }
                output = reversed;
            }
            result = new String(output);
        }
        return result;
    }

    @Override
    public final boolean isAvailable() {
        int v0 = branchState;
        // From the initial values, branchState 1 gives branchCounter (1 + 97) % 128 = 98 and then
        // branchState (98 + 89) % 128 = 59. Neither parity value feeds the result, which is true.
        branchCounter = (v0 + 97) % 128;
        int v1 = (v0 + 97) % 2;
        int v3 = branchCounter;
        branchState = (v3 + 89) % 128;
        boolean even = (v3 + 89) % 2 == 0;
        return true;
    }

    @Override
    public final String getVersion() {
        int v0 = branchCounter;
        branchState = (v0 + 45) % 128;
        boolean odd = (v0 + 45) % 2 != 0;
        String result = decodeString(View.resolveSizeAndState(0, 0, 0) + 7, "", true, Drawable.resolveOpacity(0, 0) + 1, 70 - TextUtils.getCapsMode("", 0, 0)).intern();
        int v1 = branchCounter;
        branchState = (v1 + 117) % 128;
        int v2 = (v1 + 117) % 2;
        return result;
    }

    @Override
    final Class findClass(String name) {
        int v0 = branchState;
        branchCounter = (v0 + 29) % 128;
        int v1 = (v0 + 29) % 2;
        int v2 = branchState;
        branchCounter = (v2 + 13) % 128;
        if ((v2 + 13) % 2 != 0) {
            int v3 = 97 / 0;
            return null;
        }
        else {
            return null;
        }
    }

    @Override
    final Map<String, BaseBridge.BridgeHandler> createHandlers() {
        Map<String, BaseBridge.BridgeHandler> map = new HashMap<>();
        int v0 = branchCounter;
        branchState = (v0 + 41) % 128;
        int v1 = (v0 + 41) % 2;
        return map;
    }
}
