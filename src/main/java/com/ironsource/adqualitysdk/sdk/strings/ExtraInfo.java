/*
 * Static helpers that each write a few keys into the JSONObject the caller passes, replacing keys
 * already there; a JSONException from put is passed up to the caller. The install info and app
 * flags are not read here but copied from DeviceProbe's static fields, so they show null, false
 * and 0 until a DeviceProbe has been constructed.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The device's and the app's state for the event data, each part added to the event's JSON:
 * network operator, connection, OS build, app flags, screen and locale.
 */
final class ExtraInfo {

    private ExtraInfo() {
    }

    /** The app's install (first install and last update times, installer), as DeviceProbe read it. */
    static JSONObject getInstallInfo() {
        return DeviceProbe.installInfo;
    }

    static void addNetworkInfo(Context context, JSONObject json) throws JSONException {
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // With no telephony service the network keys are left out rather than written empty.
        if (telephony != null) {
            json.put("networkOperator", telephony.getNetworkOperator());
            json.put("networkCountry", telephony.getNetworkCountryIso());
        }
    }

    /** The connection's type, and with details, whether it is roaming. */
    static void addConnectionInfo(Context context, JSONObject json, boolean details) throws JSONException {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity != null ? connectivity.getActiveNetworkInfo() : null;
        // A missing connectivity service, no active network or one not yet connected all give
        // connection none, and roaming is then left out.
        if (network == null || !network.isConnected()) {
            json.put("connection", "none");
            return;
        }
        // Locale.ENGLISH keeps the lowercased name the same on every default locale, so WIFI
        // becomes wifi.
        json.put("connection", network.getTypeName().toLowerCase(Locale.ENGLISH));
        if (details) {
            json.put("roaming", network.isRoaming());
        }
    }

    static void addDeviceFlags(JSONObject json) throws JSONException {
        json.put("osVersion", Build.VERSION.RELEASE);
        json.put("apiLevel", Build.VERSION.SDK_INT);
        // Build.TAGS can be null, which counts as no test keys.
        json.put("testKeys", Build.TAGS != null && Build.TAGS.contains("test-keys"));
    }

    static void addAppFlags(JSONObject json) throws JSONException {
        json.put("debuggable", DeviceProbe.debuggable);
        json.put("targetSdk", DeviceProbe.targetSdkVersion);
    }

    static void addScreenInfo(Context context, JSONObject json) throws JSONException {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        json.put("screenWidth", metrics.widthPixels);
        json.put("screenHeight", metrics.heightPixels);
        json.put("screenDensity", metrics.densityDpi);
    }

    static void addLocaleInfo(JSONObject json) throws JSONException {
        // Read on each call, so a locale change shows in the next event.
        Locale locale = Locale.getDefault();
        json.put("language", locale.getLanguage());
        json.put("country", locale.getCountry());
    }
}
