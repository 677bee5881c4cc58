/*
 * Gives typed read access to settings attached from a SettingsSource. Two flags come from
 * getConfig, using keys produced by decodeString. The count, event names, history and version pass
 * straight through from getSettings. attach runs in the constructor, before any getter can be
 * called, and each method also steps the static counters.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import android.graphics.ImageFormat;
import android.text.TextUtils;

import java.util.List;

public final class OfferSettings extends SettingsBase {
    // Counters driving the opaque branch checks below.
    private static int branchState = 1;
    private static int branchCounter = 0;
    private static long cipherKey = -7843268782063844627L;

    public OfferSettings(SettingsSource settingsSource) {
        attach(settingsSource);
    }

    // Decodes an obfuscated literal; each char is XORed with one of the first four chars and a key stream.
    private static String decodeString(String encoded, int seed) {
        String result;
        char[] input = encoded != null ? encoded.toCharArray() : null;
        // CryptoTables' index and step are static fields, so the loop holds CryptoTables.lock.
        synchronized (CryptoTables.lock) {
            char[] decoded = CryptoTables.transform(cipherKey, input, seed);
            CryptoTables.index = 4;
            while (CryptoTables.index < decoded.length) {
                CryptoTables.step = CryptoTables.index - 4;
                char keyChar = decoded[CryptoTables.index % 4];
                long mask = CryptoTables.step * cipherKey;
                decoded[CryptoTables.index] = (char)(decoded[CryptoTables.index] ^ (keyChar ^ mask));
                CryptoTables.index += 1;
            }
            char[] trimmed = new char[decoded.length - 4];
            System.arraycopy(decoded, 4, trimmed, 0, trimmed.length);
            result = new String(trimmed);
        }
        return result;
    }

    public final boolean isSdkEnabled() {
        int v0 = branchCounter;
        branchState = (v0 + 9) % 128;
        boolean odd = (v0 + 9) % 2 != 0;
        // The fallback true leaves the SDK enabled unless the config supplies a value for this
        // key.
        boolean enabled = getConfig().optBoolean(decodeString("", -TextUtils.indexOf("", '0', 0, 0)).intern(), true);
        int v1 = branchState;
        branchCounter = (v1 + 31) % 128;
        if ((v1 + 31) % 2 != 0) {
            throw null;
        }
        return enabled;
    }

    public final int getCount() {
        int v0 = branchCounter;
        branchState = (v0 + 1) % 128;
        boolean even = (v0 + 1) % 2 == 0;
        int count = 0;
        if (even) {
            count = getSettings().getCount();
            int trap = 36 / 0;
        }
        else {
            count = getSettings().getCount();
        }
        int v1 = branchCounter;
        branchState = (v1 + 105) % 128;
        int v2 = (v1 + 105) % 2;
        return count;
    }

    public final List<String> getEventNames() {
        int v0 = branchState;
        branchCounter = (v0 + 7) % 128;
        if ((v0 + 7) % 2 != 0) {
            getSettings().getEventNames();
            throw null;
        } else {
            return getSettings().getEventNames();
        }
    }

    public final List<String> getHistory() {
        int v0 = branchCounter;
        branchState = (v0 + 11) % 128;
        boolean odd = (v0 + 11) % 2 != 0;
        List<String> list = getSettings().getHistory();
        int v1 = branchCounter;
        branchState = (v1 + 117) % 128;
        if ((v1 + 117) % 2 == 0) {
            int trap = 12 / 0;
            return list;
        } else {
            return list;
        }
    }

    public final boolean isAdsEnabled() {
        int v0 = branchState;
        branchCounter = (v0 + 119) % 128;
        int v1 = (v0 + 119) % 2;
        // As in isSdkEnabled, true is the fallback, so ads count as enabled unless the config says
        // otherwise.
        boolean enabled = getConfig().optBoolean(decodeString("", -ImageFormat.getBitsPerPixel(0)).intern(), true);
        int v2 = branchCounter;
        branchState = (v2 + 87) % 128;
        if ((v2 + 87) % 2 == 0) {
            throw null;
        }
        return enabled;
    }

    public final int getVersion() {
        int v0 = branchCounter;
        branchState = (v0 + 53) % 128;
        if ((v0 + 53) % 2 == 0) {
            getSettings().getVersion();
            throw null;
        }
        int version = getSettings().getVersion();
        int v2 = branchState;
        branchCounter = (v2 + 125) % 128;
        int v3 = (v2 + 125) % 2;
        return version;
    }
}
