package com.ironsource.adqualitysdk.sdk;

public enum ISAdQualityAdType {
    INTERSTITIAL,
    VIDEO,
    REWARDED_VIDEO,
    REWARDED,
    UNKNOWN;

    /**
     * The ad type numbered {@code value}, or {@link #UNKNOWN} for a number no type has.
     */
    public static ISAdQualityAdType fromInt(int value) {
        ISAdQualityAdType[] types = values();
        return value >= 0 && value < types.length ? types[value] : UNKNOWN;
    }
}
