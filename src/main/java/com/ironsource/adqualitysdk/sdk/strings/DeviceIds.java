package com.ironsource.adqualitysdk.sdk.strings;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The device's identifiers for the event data: the SDK's device id and, when {@link DeviceProbe}
 * found one, the advertising id and whether the user limits ad tracking.
 */
final class DeviceIds {

    private DeviceIds() {
    }

    /** The advertising id Google Play services gave; null when there is none (yet). */
    static String getAdvertisingId() {
        return DeviceProbe.advertisingId;
    }

    static void addIdsTo(Context context, JSONObject json) throws JSONException {
        json.put("deviceId", DeviceIdentifier.getDeviceId(context));
        json.putOpt("limitAdTracking", DeviceProbe.limitAdTracking);
    }
}
