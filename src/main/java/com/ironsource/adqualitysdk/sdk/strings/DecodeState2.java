package com.ironsource.adqualitysdk.sdk.strings;

/**
 * Lock and scratch fields of the private string decoders that synchronize on it.
 */
final class DecodeState2 {
    static final DecodeState2 lock = new DecodeState2();
    static int index;
    static char nextKey;
    static char tempChar;
    static char current;
}
