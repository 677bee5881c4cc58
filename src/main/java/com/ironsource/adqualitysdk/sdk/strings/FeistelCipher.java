package com.ironsource.adqualitysdk.sdk.strings;

/**
 * {@link TableCipher} under the name its block decoders use, with their scratch fields.
 */
final class FeistelCipher extends TableCipher {
    static int index;
    static int left;
    static int right;

    static void updateKeys(int[] keys) {
        reverseWords(keys);
    }

    static int roundFunction(int in) {
        return tableRound(in);
    }
}
