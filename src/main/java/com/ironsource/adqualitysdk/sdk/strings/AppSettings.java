/*
 * Holds the SDK's runtime settings as mutable fields with plain getters and setters. The
 * constructor sets defaults and builds the initial device id with decodeString, which shares
 * static scratch state in ArrayCipher under its lock. Only the device id accessors are
 * synchronized; every other field is read and written without locking, so callers that share an
 * instance across threads must order those accesses themselves.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import android.media.AudioTrack;
import android.text.AndroidCharacter;
import android.view.ViewConfiguration;

import com.ironsource.adqualitysdk.sdk.ISAdQualityDeviceIdType;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

public final class AppSettings {
    private static int charBase = 2005520779;
    private static short[] shortTable;
    private static int indexBase = -546605952;
    private static int lengthBase = 71;
    private static byte[] byteTable = {};
    private ISAdQualityDeviceIdType deviceIdType;
    private String deviceId;
    private boolean enabled;
    private String token;
    private String userAgent;
    private boolean initialized;
    private Map<String, String> extras;
    private boolean ready;
    private String userId;
    private String packageName;
    private String carrier;
    private String appId;
    private boolean flagEnabled;

    public AppSettings() {
        this.token = "";
        float minVolume = AudioTrack.getMinVolume();
        // The first argument is the sign of the minimum track volume, one of 1, 0 or -1, and
        // becomes the per-character delta; the result is interned so equal ids share one String
        // instance.
        this.deviceId = decodeString((short) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                AndroidCharacter.getMirror('0') + 546605904, (ViewConfiguration.getScrollBarSize() >> 8) - 2005520701,
                (byte) (68 - AndroidCharacter.getMirror('0')), -64 - (android.os.Process.myPid() >> 22)).intern();
        this.enabled = true;
        this.userAgent = "";
        this.initialized = false;
        // Starts as an empty map, so getExtraJson yields an empty JSON object until extras are
        // set.
        this.extras = new HashMap<>();
        this.ready = false;
    }

    // Decodes a string from the lookup tables; every character is built on the one before it.
    private static String decodeString(short delta, int index, int firstChar, byte key, int length) {
        String result;
        // Every ArrayCipher field used below is static scratch state, so without this lock two
        // concurrent decodes would overwrite each other's position and previous character.
        synchronized (ArrayCipher.lock) {
            StringBuilder builder = new StringBuilder();
            int base = lengthBase;
            int charCount = length + base;
            // A sum of exactly -1 means the length is not passed in but stored in the table at
            // slot indexBase + index.
            boolean countFromTable = charCount == -1;
            if (countFromTable) {
                byte[] bytes = byteTable;
                if (bytes != null) {
                    // byteTable is used when it is non-null and shortTable otherwise; the same
                    // choice is made again for every character in the loop.
                    charCount = (byte) (bytes[indexBase + index] + base);
                } else {
                    charCount = (short) (shortTable[indexBase + index] + base);
                }
            }
            if (charCount > 0) {
                // Table entries are read backwards, so position starts at the last entry of the
                // run; for a count of 3 it starts at indexBase + index + 1 and reads down to
                // indexBase + index, shifted up by one when that slot held the count.
                ArrayCipher.position = index + charCount - 2 + indexBase + (countFromTable ? 1 : 0);
                ArrayCipher.key = key;
                // The first character comes from the arguments alone; only the remaining charCount
                // - 1 characters use table entries.
                ArrayCipher.current = (char) (firstChar + charBase);
                builder.append(ArrayCipher.current);
                ArrayCipher.previous = ArrayCipher.current;
                ArrayCipher.step = 1;
                while (ArrayCipher.step < charCount) {
                    byte[] bytes = byteTable;
                    if (bytes != null) {
                        byte value = bytes[ArrayCipher.position--];
                        // Each character is the previous one plus (entry + delta) XOR key, with
                        // char wrap-around; for example previous 65, entry 3, delta 0 and key 1
                        // give 65 + (3 ^ 1) = 67.
                        ArrayCipher.current = (char) (ArrayCipher.previous + ((byte) (value + delta) ^ ArrayCipher.key));
                    } else {
                        short value = shortTable[ArrayCipher.position--];
                        ArrayCipher.current = (char) (ArrayCipher.previous + ((short) (value + delta) ^ ArrayCipher.key));
                    }
                    builder.append(ArrayCipher.current);
                    ArrayCipher.previous = ArrayCipher.current;
                    ArrayCipher.step++;
                }
            }
            result = builder.toString();
        }
        return result;
    }

    public final ISAdQualityDeviceIdType getDeviceIdType() {
        return deviceIdType;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final boolean isReady() {
        return ready;
    }

    public final String getUserAgent() {
        return userAgent;
    }

    /**
     * Synchronized together with setDeviceId, so a reader sees either the old id or the new one,
     * and the write is visible to other threads.
     */
    public final synchronized String getDeviceId() {
        return deviceId;
    }

    public final String getToken() {
        return token;
    }

    public final boolean isInitialized() {
        return initialized;
    }

    public final Map<String, String> getExtras() {
        return extras;
    }

    public final void setReady() {
        this.ready = true;
    }

    public final void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public final void setToken(String token) {
        this.token = token;
    }

    public final synchronized void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public final void setDeviceIdType(ISAdQualityDeviceIdType deviceIdType) {
        this.deviceIdType = deviceIdType;
    }

    public final void setExtras(Map<String, String> extras) {
        this.extras = extras;
    }

    public final void setInitialized(boolean initialized) {
        this.initialized = initialized;
    }

    // The app key the SDK was initialised with: its token.
    public final String getAppKey() {
        // Returns the same field as getToken, so setToken changes both results.
        return token;
    }

    public final String getUserId() {
        return userId;
    }

    public final void setUserId(String userId) {
        this.userId = userId;
    }

    public final String getPackageName() {
        return packageName;
    }

    public final void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    // The device's locale as it is now.
    public final String getLocale() {
        // Read on each call, so it follows any later Locale.setDefault; the text has the
        // Locale.toString form such as "en_US".
        return Locale.getDefault().toString();
    }

    public final String getCarrier() {
        return carrier;
    }

    public final void setCarrier(String carrier) {
        this.carrier = carrier;
    }

    public final String getAppId() {
        return appId;
    }

    public final void setAppId(String appId) {
        this.appId = appId;
    }

    // The extras as the text of a JSON object.
    public final String getExtraJson() {
        // Builds a new JSONObject from the current extras map on every call, so changes made to
        // the map after setExtras show up in the next result.
        return new JSONObject(extras).toString();
    }

    public final boolean isFlagEnabled() {
        return flagEnabled;
    }

    public final void setFlagEnabled(boolean flagEnabled) {
        this.flagEnabled = flagEnabled;
    }
}
