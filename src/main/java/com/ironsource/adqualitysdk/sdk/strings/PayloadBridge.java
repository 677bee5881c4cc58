package com.ironsource.adqualitysdk.sdk.strings;

/**
 * A bridge a script creates for itself through {@link SdkInfoBridge#createPayloadBridge()}. It
 * stands for no SDK: it answers only the handlers every {@link BaseBridge} has (it can be named;
 * it has no version and no classes). Nothing in the package gives it handlers of its own.
 */
public final class PayloadBridge extends BaseBridge {
}
