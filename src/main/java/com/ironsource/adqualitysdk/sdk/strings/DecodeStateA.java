package com.ironsource.adqualitysdk.sdk.strings;

/**
 * Lock and scratch fields of the private string decoders that synchronize on it.
 */
final class DecodeStateA {
    static final DecodeStateA lock = new DecodeStateA();
    static int index;
    static char value;
    static char ch;
    static char tmp;
}
