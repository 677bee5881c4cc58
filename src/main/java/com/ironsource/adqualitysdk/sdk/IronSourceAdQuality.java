package com.ironsource.adqualitysdk.sdk;

/**
 * Entry point of the SDK.
 */
public class IronSourceAdQuality {

    /**
     * The version this build of the SDK was packaged with, or null when its packaging names none.
     */
    public static String getSDKVersion() {
        return IronSourceAdQuality.class.getPackage().getImplementationVersion();
    }
}
