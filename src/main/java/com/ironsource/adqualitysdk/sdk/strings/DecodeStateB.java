package com.ironsource.adqualitysdk.sdk.strings;

/**
 * Lock and scratch fields of the private string decoders that synchronize on it.
 */
final class DecodeStateB {
    static final DecodeStateB lock = new DecodeStateB();
    static int index;
    static int length;
    static int size;
}
