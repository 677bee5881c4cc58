package com.ironsource.adqualitysdk.sdk.strings;

/**
 * Lock and scratch fields of the private string decoders that synchronize on it.
 */
final class ArrayCipher {
    static final ArrayCipher lock = new ArrayCipher();
    static int position;
    static int key;
    static char current;
    static int previous;
    static int step;
}
