// Stand-in for com.yandex.mobile.ads.common.MobileAds (the Yandex Mobile Ads SDK), which no package registry serves; only the members the adquality package calls.
package com.yandex.mobile.ads.common;

/** The SDK's entry point; only the library version is read. */
public final class MobileAds {
    private MobileAds() {
    }

    public static String getLibraryVersion() {
        return "stand-in";
    }
}
