package com.ironsource.adqualitysdk.sdk.strings;

/**
 * Lock and scratch fields of the private string decoders that synchronize on it.
 */
final class ArrayDecodeState {
    static final ArrayDecodeState LOCK = new ArrayDecodeState();
    static int index;
}
