/*
 * Builds the request parameter object for a session. buildParams adds a true flag when userSet is
 * set and another when settings.isFlagEnabled() is true, then always adds the session id, each
 * under a key decoded by decodePaired. It then merges the session headers and the session extras
 * from SessionData. decodePaired uses the same pair-grid scheme as in DeviceInfoCollector, with
 * this class's own table and modulus but the shared CipherState.lock.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import org.json.JSONException;
import org.json.JSONObject;

public final class ParamsJsonBuilder {
    /**
     * Grid width for decodePaired's row and column split of each char.
     */
    private static char pairModulus = 6;
    /**
     * Counters kept modulo 128; buildParams updates them, but nothing in this class reads them for
     * a result.
     */
    private static int stateValue = 1;
    private static int stateSeed;
    private static char[] pairTable = {};

// Decodes a string processed in character pairs against the pair table
private static String decodePaired(int length, byte shiftValue, String sData) {
    char[] sourceChars = null;
    if (sData != null) {
        sourceChars = sData.toCharArray();
    }

    synchronized (CipherState.lock) {
        final char[] modlookup = pairTable;
        final int mod = pairModulus;
        int length1 = length;
        final char[] buff2 = new char[length1];

        // In the odd-length step, --length1 on the left is evaluated before sourceChars[length1],
        // so both sides use the last index.
        if (length1 % 2 != 0) {
            // Odd length: the last character is only shifted
            buff2[--length1] = (char)(sourceChars[length1] - shiftValue);
        }

        // If length > 1, process the pairs of characters
        if (length1 > 1) {
            for (int i = 0; i < length1; i += 2) {
                char currentChar = sourceChars[i];
                char nextChar = sourceChars[i + 1];

                if (currentChar == nextChar) {
                    // If characters are equal, just apply the shift
                    buff2[i] = (char)(currentChar - shiftValue);
                    buff2[i + 1] = (char)(nextChar - shiftValue);
                } else {
                    // Perform character transformation based on positions
                    int currentCharPos = currentChar / mod;
                    int nextCharPos = nextChar / mod;
                    int currentCharOffset = currentChar % mod;
                    int nextCharOffset = nextChar % mod;

                    // Same column: move up a row with wrap, as with chars 7 and 13 at modulus 6
                    // reading positions 1 and 7.
                    if (currentCharOffset == nextCharOffset) {
                        currentCharPos = (currentCharPos + mod - 1) % mod;
                        nextCharPos = (nextCharPos + mod - 1) % mod;

                        // Use modlookup table for character substitution
                        buff2[i] = modlookup[currentCharPos * mod + currentCharOffset];
                        buff2[i + 1] = modlookup[nextCharPos * mod + nextCharOffset];
                    } else if (currentCharPos == nextCharPos) {
                        currentCharOffset = (currentCharOffset + mod - 1) % mod;
                        nextCharOffset = (nextCharOffset + mod - 1) % mod;

                        buff2[i] = modlookup[currentCharPos * mod + currentCharOffset];
                        buff2[i + 1] = modlookup[nextCharPos * mod + nextCharOffset];
                    } else {
                        buff2[i] = modlookup[currentCharPos * mod + nextCharOffset];
                        buff2[i + 1] = modlookup[nextCharPos * mod + currentCharOffset];
                    }
                }
            }
        }

        return new String(buff2);
    }
}


    /**
     * The caller owns the returned object; JSON errors are logged, never thrown.
     */
    public static JSONObject buildParams(String sessionId, SessionData sessionData, boolean userSet, AppSettings settings) {
        JSONObject params = new JSONObject();

        try {
            if (userSet) {
                // AudioTrack.getMinVolume() returns 0.0, so the sign term is 0 and the key length
                // is 2.
                float minVolume = AudioTrack.getMinVolume();
                params.put(decodePaired(2 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                        (byte) (Color.red(0) + 73), "").intern(), true);
            }

            if (settings.isFlagEnabled()) {
                params.put(decodePaired(5 - Color.red(0), (byte) ((ViewConfiguration.getEdgeSlop() >> 16) + 17), "").intern(), true);
                int i = stateValue + 97;
                stateSeed = i % 128;
                int c = i % 2;
            }

            // The session id is added on every call, even when it is null; JSONObject.put with a
            // null value removes the key.
            params.put(decodePaired((ViewConfiguration.getScrollDefaultDelay() >> 16) + 4,
                    (byte) (80 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)), "").intern(), sessionId);
            int i = stateSeed + 57;
            stateValue = i % 128;
            int c = i % 2;
        } catch (JSONException e) {
            // If a put fails, the entries added before it remain, and the merges below still run.
            AdQualityLogger.logErrorDetailed(decodePaired(25 - android.os.Process.getGidForName(""), (byte) (98 - TextUtils.indexOf("", "")), "").intern(),
                    decodePaired(ImageFormat.getBitsPerPixel(0) + 52, (byte) (78 - AndroidCharacter.getMirror('0')), "").intern(), e);
        }

        // Both merges run outside the try, so headers and then extras are applied in every case.
        JsonArrayHelper.merge(params, sessionData.getSessionHeaders());
        JsonArrayHelper.merge(params, sessionData.getSessionExtras());
        return params;
    }
}
