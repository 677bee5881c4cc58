package com.ironsource.adqualitysdk.sdk.strings;

/**
 * Lock and scratch fields of the private string decoders that synchronize on it.
 */
final class ByteDecodeState {
    static final ByteDecodeState lock = new ByteDecodeState();
    static int index;
    static int length;
}
