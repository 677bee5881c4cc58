package com.ironsource.adqualitysdk.sdk.strings;

/**
 * Lock and scratch fields of the private string decoders that synchronize on it.
 */
final class BlockDecoder {
    static final BlockDecoder lock = new BlockDecoder();
    static int index;
}
