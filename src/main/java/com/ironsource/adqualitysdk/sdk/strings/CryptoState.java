package com.ironsource.adqualitysdk.sdk.strings;

/**
 * Lock and scratch fields of the private string decoders that synchronize on it.
 */
final class CryptoState {
    static final CryptoState lock = new CryptoState();
    static int position;
    static int pos;
    static int key;
    static int keyByte;
    static char current;
    static char ch;
    static char currentChar;
    static int previous;
    static int prev;
    static int previousChar;
    static int counter;
    static int count;
    static int index;
    static int temp;
}
