package com.ironsource.adqualitysdk.sdk.strings;

/**
 * Lock and scratch fields of the private string decoders that synchronize on it.
 */
final class IndexCipher {
    static final IndexCipher lock = new IndexCipher();
    static int index;
    static int multiplier;
}
