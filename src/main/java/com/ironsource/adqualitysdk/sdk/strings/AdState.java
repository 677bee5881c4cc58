package com.ironsource.adqualitysdk.sdk.strings;

/**
 * The state reported for an ad in {@link AdRegistry}: active while it is on screen.
 */
public enum AdState {
    ACTIVE,
    INACTIVE
}
