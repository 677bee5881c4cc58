package com.ironsource.adqualitysdk.sdk.strings;

/**
 * Lock and scratch fields of the private string decoders that synchronize on it.
 */
final class CharCipher {
    static final CharCipher lock = new CharCipher();
    static int index;
    static int shift;
    static int rotation;
    static int temp;
    static int ch;
    static int current;
}
