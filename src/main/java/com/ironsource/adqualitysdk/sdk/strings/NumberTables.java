package com.ironsource.adqualitysdk.sdk.strings;

/**
 * Lock and scratch fields of the private string decoders that synchronize on it.
 */
final class NumberTables {
    static final NumberTables lock = new NumberTables();
    static final NumberTables LOCK = lock;
    static int index;
}
