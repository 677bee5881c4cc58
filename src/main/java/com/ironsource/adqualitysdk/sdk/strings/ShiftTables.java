package com.ironsource.adqualitysdk.sdk.strings;

/**
 * Lock and scratch fields of the private string decoders that synchronize on it.
 */
final class ShiftTables {
    static final ShiftTables lock = new ShiftTables();
    static final ShiftTables LOCK = lock;
    static int index;
    static int shift;
    static int seed;
}
