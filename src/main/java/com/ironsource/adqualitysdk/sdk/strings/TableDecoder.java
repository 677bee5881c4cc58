package com.ironsource.adqualitysdk.sdk.strings;

/**
 * Lock and scratch fields of the private string decoders that synchronize on it.
 */
final class TableDecoder {
    static final TableDecoder lock = new TableDecoder();
    static int index;
    static int length;
}
