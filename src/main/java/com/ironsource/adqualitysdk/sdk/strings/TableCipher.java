package com.ironsource.adqualitysdk.sdk.strings;

public class TableCipher {

    public static final Object LOCK = new Object();
    public static int keyWords;
    public static int blockWords;
    public static int roundCount;

    /**
     * Mixes the four bytes of a word through the lookup tables.
     *
     * @param in word to be manipulated
     * @return manipulated word
     */
    public static int tableRound(final int in) {
        final CipherTables tables = CipherTables.INSTANCE;
        // The top byte needs no mask because >>> 24 leaves only 0..255; the other bytes are masked
        // to 255 to index 256-entry tables.
        int outBE = tables.tables[0][in >>> 24] + tables.tables[1][in >>> 16 & 255];
        outBE ^= tables.tables[2][in >>> 8 & 255];
        // Mixing add, xor, add makes table order significant; swapping operations changes every
        // output.
        outBE += tables.tables[3][in & 255];
        return outBE;

    }

    /**
     * Reverse the array of words in place.
     */
    public static void reverseWords(final int[] a) {
        // Odd lengths leave the middle word untouched.
        for (int i = 0; i < a.length / 2; i++) {
            final int x = a[i];
            final int j = a.length - i - 1;
            a[i] = a[j];
            a[j] = x;
        }
    }
}
