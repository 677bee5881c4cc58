package com.ironsource.adqualitysdk.sdk.strings;

import android.util.Base64;

/**
 * Encodes bytes as one line of Base64 text, fit to be placed inside a URL.
 */
public final class StringEncoder {

    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
