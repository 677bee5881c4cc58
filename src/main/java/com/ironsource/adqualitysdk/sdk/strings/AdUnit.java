package com.ironsource.adqualitysdk.sdk.strings;

/**
 * An ad unit the {@link ListenerManager} tells about its placements.
 */
interface AdUnit {

    void onPlacement(Placement placement);
}
