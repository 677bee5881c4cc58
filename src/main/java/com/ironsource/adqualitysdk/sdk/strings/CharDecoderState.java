package com.ironsource.adqualitysdk.sdk.strings;

/**
 * Lock and scratch fields of the private string decoders that synchronize on it.
 */
final class CharDecoderState {
    static final CharDecoderState lock = new CharDecoderState();
    static int index;
}
