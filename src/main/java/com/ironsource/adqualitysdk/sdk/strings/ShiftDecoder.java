package com.ironsource.adqualitysdk.sdk.strings;

/**
 * Lock and scratch fields of the private string decoders that synchronize on it.
 */
final class ShiftDecoder {
    static final ShiftDecoder lock = new ShiftDecoder();
    static int index;
    static int current;
    static int rotation;
}
