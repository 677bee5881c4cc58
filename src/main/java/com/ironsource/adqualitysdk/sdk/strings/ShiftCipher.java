package com.ironsource.adqualitysdk.sdk.strings;

/**
 * Lock and scratch fields of the private string decoders that synchronize on it.
 */
final class ShiftCipher {
    static final ShiftCipher lock = new ShiftCipher();
    static int index;
    static int current;
    static int rotation;
}
