package com.ironsource.adqualitysdk.sdk.strings;

/**
 * Describes one ad-network SDK the package can observe: the bridge that stands for it in scripts,
 * two of its names, a name pair, and its entry class (whose loading tells whether the SDK is in
 * the app).
 */
public interface SdkNameProvider {

    BaseBridge getSdkIdentity();

    String getSdkVersion();

    String getAppKey();

    Placement.NamePair getNamePair();

    Class getSdkClass();
}
