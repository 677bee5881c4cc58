package com.ironsource.adqualitysdk.sdk.strings;

/**
 * Lock and scratch fields of the private string decoders that synchronize on it.
 */
final class TextCipher {
    static final TextCipher lock = new TextCipher();
    static final TextCipher LOCK = lock;
    static int index;
}
