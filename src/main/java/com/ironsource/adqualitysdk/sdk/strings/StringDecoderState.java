package com.ironsource.adqualitysdk.sdk.strings;

/**
 * Lock and scratch fields of the private string decoders that synchronize on it.
 */
final class StringDecoderState {
    static final StringDecoderState lock = new StringDecoderState();
    static int index;
}
