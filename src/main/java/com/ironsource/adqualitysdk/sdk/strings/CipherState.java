package com.ironsource.adqualitysdk.sdk.strings;

/**
 * Lock and scratch fields of the private string decoders that synchronize on it.
 */
final class CipherState {
    static final CipherState lock = new CipherState();
    static final CipherState LOCK = lock;
    static int index;
    static int pos;
    static int first;
    static int second;
    static char charA;
    static char charB;
    static int row1;
    static int col1;
    static int row2;
    static int col2;
    static int rowA;
    static int colA;
    static int rowB;
    static int colB;
}
