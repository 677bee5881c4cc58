package com.ironsource.adqualitysdk.sdk.strings;

/**
 * Lock and scratch fields of the private string decoders that synchronize on it.
 */
final class XorState {
    static final XorState lock = new XorState();
    static int index;
    static int key;
}
