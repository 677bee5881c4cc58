/*
 * Statement for a break: evaluating it yields a null-valued result marked flagged, which a
 * BlockStatement treats as decided, so the enclosing block stops and returns it. toString decodes
 * its text with decodeSeeded while holding SeedTables.LOCK.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import android.view.View;

public final class BreakStatement extends Statement {

    private static int counter = 1;
    private static int lastIndex = 0;
    private static long seed = -2971929678348526120L;


    private static String decodeSeeded(String encoded, int chars) {
        char[] encodedContent = null;
        if (encoded != null) {
            encodedContent = encoded.toCharArray();
        }

        synchronized (SeedTables.LOCK) {
            char[] expanded = SeedTables.expandSeed(seed, encodedContent, chars);
            // The first four expanded chars act as a key; each later char is XORed with key char
            // index % 4 and with its offset past the key times the low 32 bits of seed, e.g. index
            // 5 uses key char 1 and 1 * (int) seed.
            for (SeedTables.index = 4; SeedTables.index < expanded.length; SeedTables.index++) {
                SeedTables.temp = (SeedTables.index - 4);
                expanded[SeedTables.index] = (char) (expanded[SeedTables.index] ^ (expanded[SeedTables.index % 4] ^ (SeedTables.temp * ((int) seed))));
            }
            // Only the chars after the four-char key are returned.
            return new String(expanded, 4, expanded.length - 4);
        }
    }

    @Override
    public final String toString() {
        int step = counter + 1;
        lastIndex = step % 128;
        // makeMeasureSpec(0, 0) is 0, so the char count passed in is zero.
        String string = decodeSeeded("", View.MeasureSpec.makeMeasureSpec(0, 0)).intern();
        int next = counter + 51;
        lastIndex = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return string;
    }

    @Override
    public final EvalValue evaluate(Scope reqInfo, ScriptContext resInfo) {
        EvalValue resultValue = new EvalValue(null);
        resultValue.markFlagged();
        int step = lastIndex + 79;
        counter = step % 128;
        return resultValue;
    }
}
