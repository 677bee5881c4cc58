package com.ironsource.adqualitysdk.sdk.strings;

/**
 * Work waiting for the configuration: {@link ConfigManager} calls it once the configuration is
 * there.
 */
public interface Completable {

    void onComplete();
}
