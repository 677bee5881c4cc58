// Stand-in for com.five_corp.ad.FiveAd (the Five ad SDK), which no package registry serves; only the members the adquality package calls.
package com.five_corp.ad;

/** The SDK's entry point: one instance, and the version of this stand-in. */
public class FiveAd {
    private static final FiveAd SINGLETON = new FiveAd();

    public static FiveAd getSingleton() {
        return SINGLETON;
    }

    public static String getSdkSemanticVersion() {
        return "stand-in";
    }
}
