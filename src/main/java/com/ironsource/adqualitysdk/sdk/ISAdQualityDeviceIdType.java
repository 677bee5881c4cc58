package com.ironsource.adqualitysdk.sdk;

/**
 * The kind of device id the SDK is set to use. The package only passes the type on; its
 * constants come with the code that reads them.
 */
public enum ISAdQualityDeviceIdType {
}
