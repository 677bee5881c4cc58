package com.ironsource.adqualitysdk.sdk.strings;

/**
 * Lock and scratch fields of the private string decoders that synchronize on it.
 */
final class StringTables {
    static final StringTables lock = new StringTables();
    static final StringTables LOCK = lock;
    static int index;
    static int pos;
}
