package com.ironsource.adqualitysdk.sdk.strings;

import android.view.View;

/**
 * The continue statement: its result is marked enabled (continue) and holds null; the scope and
 * the context are not used.
 */
public final class ContinueStatement extends Statement {
    private static long key = -906459366081802049L;
    private static int slot = 1;
    private static int cursor;

    /**
     * Only the decoded literal is returned; the counter updates around it are arithmetic on static
     * fields and do not change the text.
     */
    @Override
    public final String toString() {
        int result;
        result = cursor + 55;
        slot = result % 128;
        int result2 = result % 2;
        String intern = decryptString("\u0089\uc80d\u7743\u47bd\u00ea\u98dd\ud653\ub5f4\u421c\u5bd8\u934c\u72e1\u854a", 1 - View.MeasureSpec.getSize(0)).intern();
        result = cursor + 21;
        slot = result % 128;
        result2 = result % 2;
        return intern;
    }

    @Override
    public final EvalValue evaluate(Scope scope, ScriptContext scriptContext) {
        int result;
        EvalValue resultValue = new EvalValue(null);
        resultValue.enable();
        result = slot + 63;
        cursor = result % 128;
        int result2 = result % 2;
        return resultValue;
    }

    // Decodes an obfuscated literal; the first four transformed chars serve as a rolling XOR key and are dropped.
    private static String decryptString(String encoded, int seed) {
        char[] chars = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
        String decoded;
        synchronized (SeedTables.lock) {
            char[] transformed = SeedTables.transform(key, chars, seed);
            SeedTables.index = 4;
            // Chars from index 4 onward are XORed with one of the first four chars (index mod 4)
            // and with their distance from index 4 times the key.
            while (SeedTables.index < transformed.length) {
                SeedTables.temp = SeedTables.index - 4;
                transformed[SeedTables.index] = (char) (int) (transformed[SeedTables.index] ^ transformed[SeedTables.index % 4] ^ SeedTables.temp * key);
                SeedTables.index++;
            }
            decoded = new String(transformed, 4, transformed.length - 4);
        }
        return decoded;
    }
}
