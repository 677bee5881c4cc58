package com.ironsource.adqualitysdk.sdk.strings;

/**
 * Lock and scratch fields of the private string decoders that synchronize on it.
 * The key stream is not part of the package: its helpers hand the data back as given.
 */
final class XorDecoder {
    static final XorDecoder lock = new XorDecoder();
    static int index;
    static int offset;
    static int position;

    static char[] expand(long key, char[] data, int seed) {
        return data;
    }

    static char[] prepare(long key, char[] data, int seed) {
        return data;
    }
}
