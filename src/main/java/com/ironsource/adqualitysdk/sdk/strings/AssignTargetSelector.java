/*
 * Picks the target of an assignment for the ScriptParser: choose parses an expression from the
 * tokens and accepts it only when it is an IdentifierExpression or an ErrorValue. Any other
 * expression is reported to the parser as an error, with a decoded prefix followed by the
 * expression's text, and null is returned in its place. The message text is decoded at run time
 * under TextCipher's lock.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import android.view.ViewConfiguration;

import java.util.List;

final class AssignTargetSelector implements ScriptParser.Selector {
    private ScriptParser parser;

    AssignTargetSelector(ScriptParser parser) {
        this.parser = parser;
    }

    @Override
    public final Object choose(List tokens) {
        int step = branchSeed + 119;
        branchCounter = step % 128;
        Expression result = resolve(tokens);
        int next = branchCounter + 59;
        branchSeed = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return result;
    }

    // Counters that only drive the obfuscated control flow.
    private static int branchSeed;
    private static int branchCounter = 1;
    private static char firstRightKey = 9237;
    private static char secondLeftKey = 23017;
    private static char firstLeftKey = 13086;
    private static char secondRightKey = 1873;

    /**
     * Example: tokens for a plain name give an IdentifierExpression, which comes back as the
     * target; tokens that parse to any other Expression type are reported and replaced by null. An
     * ErrorValue is returned without a new report.
     */
    private Expression resolve(List<Token> tokens) {
        Expression value = ScriptParser.parseExpression(parser, tokens);
        if (!(value instanceof ErrorValue)) {
            if (!(value instanceof IdentifierExpression)) {
                StringBuilder sb = new StringBuilder();
                sb.append(decodeString("", (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 32).intern());
                sb.append(value);
                // The error goes through the parser, so its text is the decoded prefix followed by
                // the expression's toString.
                ScriptParser.reportError(parser, sb.toString());
                int step = branchCounter + 81;
                branchSeed = step % 128;
                if (step % 2 != 0) {
                    ((AssignTargetSelector) null).superHashCode();
                    throw null;
                }
                return null;
            }
        }
        int step = branchSeed + 1;
        branchCounter = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return value;
    }

    // Decodes an obfuscated string constant with a 16-round block cipher.
    private static String decodeString(String str, int length) {
        char[] encoded = (char[]) (str != null ? str.toCharArray() : str);
        String result;
        // TextCipher.index is static and shared, so the decode holds TextCipher.lock for its whole
        // run.
        synchronized (TextCipher.lock) {
            char[] decoded = new char[encoded.length];
            TextCipher.index = 0;
            char[] block = {0, 0};
            // Blocks are two chars long and index + 1 is read, so the input length must be even.
            while (TextCipher.index < encoded.length) {
                block[0] = encoded[TextCipher.index];
                block[1] = encoded[TextCipher.index + 1];
                char sum = 58224;
                for (int round = 0; round < 16; round++) {
                    block[1] = (char) (block[1] - (((block[0] + sum) ^ ((block[0] << 4) + firstLeftKey)) ^ ((block[0] >>> 5) + firstRightKey)));
                    block[0] = (char) (block[0] - (((block[1] + sum) ^ ((block[1] << 4) + secondLeftKey)) ^ ((block[1] >>> 5) + secondRightKey)));
                    sum = (char) (sum - 40503);
                }
                decoded[TextCipher.index] = block[0];
                decoded[TextCipher.index + 1] = block[1];
                TextCipher.index += 2;
            }
            // Only the first length decoded chars are kept, so length may not exceed the input
            // length.
            result = new String(decoded, 0, length);
        }
        return result;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
