/*
 * Prepares the Robolectric device with screen qualifiers, package install data, an active wifi
 * network and a Canadian French default locale. The values are then read back through ExtraInfo's
 * helpers into a JSONObject and the install info. The default locale is JVM-wide, so it is
 * restored in a finally block.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.Locale;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

/**
 * What DeviceInfoCollector reads from the device. Its buildJson stops at its first key, a hidden
 * string, so the values are read here through the readers it calls (its probe, ExtraInfo).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class DeviceInfoCollectorTest {

    @Test
    public void theDeviceInfoCarriesWhatTheDeviceReports() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String app = context.getPackageName();
        // The package info is changed in place so that later reads of the install times see these
        // values.
        PackageInfo installed = shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(app);
        installed.firstInstallTime = 1000L;
        installed.lastUpdateTime = 2000L;
        // The installer package name is expected back as the "installer" value of the install
        // info.
        context.getPackageManager().setInstallerPackageName(app, "com.android.vending");
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        // Without a type name the active network would not read as wifi, and the "connection"
        // value is expected to be "wifi".
        ReflectionHelpers.setField(wifi, "mTypeName", "WIFI"); // the system names it; Robolectric's does not
        shadowOf(connectivity).setActiveNetworkInfo(wifi);
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.CANADA_FRENCH);
        try {
            // The collector is built with the prepared context before ExtraInfo is read, and the
            // instance itself is not kept.
            new DeviceInfoCollector(context, null, 0L);
            JSONObject json = new JSONObject();
            ExtraInfo.addScreenInfo(context, json);
            ExtraInfo.addConnectionInfo(context, json, false);
            ExtraInfo.addLocaleInfo(json);

            assertEquals(1080, json.getInt("screenWidth"));
            assertEquals(1920, json.getInt("screenHeight"));
            assertEquals(480, json.getInt("screenDensity"));
            assertEquals("wifi", json.getString("connection"));
            // CANADA_FRENCH splits into language "fr" and country "CA".
            assertEquals("fr", json.getString("language"));
            assertEquals("CA", json.getString("country"));
            JSONObject install = ExtraInfo.getInstallInfo();
            assertEquals(1000L, install.getLong("firstInstallTime"));
            assertEquals(2000L, install.getLong("lastUpdateTime"));
            assertEquals("com.android.vending", install.getString("installer"));
        } finally {
            Locale.setDefault(locale);
        }
    }
}
