package com.ironsource.adqualitysdk.sdk.strings;

/**
 * Lock and scratch fields of the private string decoders that synchronize on it.
 */
final class CharDecodeState {
    static final CharDecodeState lock = new CharDecodeState();
    static final CharDecodeState LOCK = lock;
    static int index;
    static int cursor;
}
