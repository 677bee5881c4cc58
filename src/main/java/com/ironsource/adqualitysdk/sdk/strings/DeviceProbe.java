package com.ironsource.adqualitysdk.sdk.strings;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Looks once, for the whole process, at what the event data needs from the device and the app
 * and does not change while the app runs: the app's install (times, installer), its flags, and the
 * advertising id Google Play services give, when the app has them (read off the main thread).
 * {@link ExtraInfo} and {@link DeviceIds} hand these out.
 */
final class DeviceProbe {
    private static boolean probed;
    static JSONObject installInfo;
    static boolean debuggable;
    static int targetSdkVersion;
    static volatile String advertisingId;
    static volatile Boolean limitAdTracking;

    DeviceProbe(Context context) {
        synchronized (DeviceProbe.class) {
            if (probed) {
                return;
            }
            probed = true;
        }
        final Context appContext = context.getApplicationContext();
        readApp(appContext);
        Thread lookup = new Thread(new Runnable() {
            @Override
            public void run() {
                readAdvertisingId(appContext);
            }
        });
        lookup.setDaemon(true);
        lookup.start();
    }

    private static void readApp(Context context) {
        ApplicationInfo app = context.getApplicationInfo();
        debuggable = (app.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        targetSdkVersion = app.targetSdkVersion;
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            JSONObject info = new JSONObject();
            info.put("firstInstallTime", packageInfo.firstInstallTime);
            info.put("lastUpdateTime", packageInfo.lastUpdateTime);
            info.putOpt("installer", packageManager.getInstallerPackageName(context.getPackageName()));
            installInfo = info;
        } catch (PackageManager.NameNotFoundException | IllegalArgumentException | JSONException e) {
            AdQualityLogger.logErrorDetailed(DeviceProbe.class.getSimpleName(), e.toString(), e);
        }
    }

    // Through Google Play services' AdvertisingIdClient, which only some apps include.
    private static void readAdvertisingId(Context context) {
        try {
            Object info = Class.forName("com.google.android.gms.ads.identifier.AdvertisingIdClient")
                    .getMethod("getAdvertisingIdInfo", Context.class).invoke(null, context);
            advertisingId = (String) info.getClass().getMethod("getId").invoke(info);
            limitAdTracking = (Boolean) info.getClass().getMethod("isLimitAdTrackingEnabled").invoke(info);
        } catch (ClassNotFoundException absent) {
            // no Google Play services in this app: no advertising id
        } catch (Exception e) {
            AdQualityLogger.logErrorDetailed(DeviceProbe.class.getSimpleName(), e.toString(), e);
        }
    }
}
