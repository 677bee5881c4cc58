package com.ironsource.adqualitysdk.sdk.strings;

/**
 * Lock and scratch fields of the private string decoders that synchronize on it.
 * The key stream is not part of the package: its helpers hand the data back as given.
 */
final class SeedTables {
    static final SeedTables lock = new SeedTables();
    static final SeedTables LOCK = lock;
    static int index;
    static int position;
    static int counter;
    static int temp;
    static int step;

    static char[] transform(long key, char[] data, int seed) {
        return data;
    }

    static char[] expand(long key, char[] data, int seed) {
        return data;
    }

    static char[] expandSeed(long key, char[] data, int seed) {
        return data;
    }

    static char[] seedChars(long key, char[] data, int seed) {
        return data;
    }
}
