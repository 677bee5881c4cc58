package com.ironsource.adqualitysdk.sdk.strings;

/**
 * The four lookup tables {@link TableCipher#tableRound(int)} mixes a word through.
 * Their contents are not part of the package: the tables are empty.
 */
final class CipherTables {
    static final CipherTables INSTANCE = new CipherTables();
    final int[][] tables = {{}, {}, {}, {}};
}
