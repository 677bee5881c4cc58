package com.ironsource.adqualitysdk.sdk.strings;

import org.json.JSONObject;

/**
 * Helpers for the tracking events.
 */
public final class SdkUtils {

    private SdkUtils() {
    }

    // The metadata an event carries when it was given none: an empty object.
    public static JSONObject defaultMetadata() {
        return new JSONObject();
    }
}
