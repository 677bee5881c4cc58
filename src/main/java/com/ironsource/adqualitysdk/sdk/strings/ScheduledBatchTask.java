/*
 * When executed, asks its scheduler's tracker to send the current batch. If sending throws
 * anything at all, the error is logged with a tag and message rebuilt by decrypt, and the
 * tracker's batch is ended. The four key chars and BlockDecoder's shared index serve only decrypt.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import android.text.TextUtils;
import android.view.ViewConfiguration;

final class ScheduledBatchTask extends Task {
    /**
     * Counters stay in 0..127 because they are only assigned a sum modulo 128.
     */
    private static int branchState = 1;
    private static int branchSeed;
    private static char keyWord3 = '\ua7d7';
    private static char keyWord1 = '\u522e';
    private static char keyWord0 = '\ud33d';
    private static char keyWord2 = '\u221c';
    private BatchScheduler owner;

    ScheduledBatchTask(final BatchScheduler owner) {
        this.owner = owner;
    }

    // TEA-style block decryption of an obfuscated string, two chars per block.
    private static String decrypt(final String data, final int length) {
        char[] input = data != null ? data.toCharArray() : null;
        String result;
        synchronized (BlockDecoder.lock) {
            // Input must have an even length, since each step reads two chars, and length must not
            // exceed it; the lock guards the shared static BlockDecoder.index.
            char[] output = new char[input.length];
            BlockDecoder.index = 0;
            char[] block = new char[2];
            while (BlockDecoder.index < input.length) {
                block[0] = input[BlockDecoder.index];
                block[1] = input[BlockDecoder.index + 1];
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    char second = block[1];
                    char first = block[0];
                    // Key order differs from the other block decoders in this package: keyWord2
                    // and keyWord3 mix into the second char, keyWord0 and keyWord1 into the first.
                    char newSecond = (char) (second - (first + sum ^ (first << 4) + keyWord2 ^ (first >>> 5) + keyWord3));
                    block[1] = newSecond;
                    int mixed = newSecond + sum ^ (newSecond << 4) + keyWord0;
                    block[0] = (char) (first - ((newSecond >>> 5) + keyWord1 ^ mixed));
                    // The round constant falls from 58224 by 40503 each round, for 16 rounds per
                    // pair.
                    sum -= 40503;
                }
                output[BlockDecoder.index] = block[0];
                output[BlockDecoder.index + 1] = block[1];
                BlockDecoder.index += 2;
            }
            result = new String(output, 0, length);
        }
        return result;
    }

    @Override
    public final void execute() {
        int next = branchSeed + 95;
        branchState = next % 128;
        int parity = next % 2;
        try {
            // Catching Throwable means errors as well as exceptions from sending are logged here
            // instead of leaving execute.
            this.owner.tracker.sendBatch();
        } catch (Throwable error) {
            AdQualityLogger.logErrorAlways(decrypt("", TextUtils.indexOf("", '0', 0) + 10).intern(), decrypt("", (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 31).intern(), error);
            // endBatch is called only on this failure path, after the error is logged; the early
            // return skips the counter update below.
            this.owner.tracker.endBatch();
            return;
        }
        int after = branchSeed + 31;
        branchState = after % 128;
        if ((after % 2 == 0 ? 40 : 7) == 40) {
            ((ScheduledBatchTask) null).superHashCode();
            throw null;
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
