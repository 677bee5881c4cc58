package com.ironsource.adqualitysdk.sdk.strings;

/**
 * Lock and scratch fields of the private string decoders that synchronize on it.
 */
final class DecoderState {
    static final DecoderState lock = new DecoderState();
    static int index;
    static int length;
}
