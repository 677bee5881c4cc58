package com.ironsource.adqualitysdk.sdk.strings;

/**
 * Lock and scratch fields of the private string decoders that synchronize on it.
 */
final class DecodeState {
    static final DecodeState lock = new DecodeState();
    static final DecodeState LOCK = lock;
    static int index;
    static int key;
}
