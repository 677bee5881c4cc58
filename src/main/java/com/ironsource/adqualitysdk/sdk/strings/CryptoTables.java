package com.ironsource.adqualitysdk.sdk.strings;

/**
 * Lock and scratch fields of the private string decoders that synchronize on it.
 * The key stream is not part of the package: its helpers hand the data back as given.
 */
final class CryptoTables {
    static final CryptoTables lock = new CryptoTables();
    static int cursor;
    static int offset;
    static int index;
    static int step;

    static char[] transform(long key, char[] data, int seed) {
        return data;
    }

    static char[] expand(long key, char[] data, int seed) {
        return data;
    }
}
