/*
 * Runs on the main thread after a batch send fails. It builds a report from a decoded prefix, the
 * HTTP code, a second decoded text and the message, then hands the report with the ResultTarget to
 * the sink of the batch's BatchEventListener. Both texts come from decodeText, which rebuilds a
 * string from a slice of the char table.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import java.io.UnsupportedEncodingException;

final class BatchFailureTask extends Task {
    private static int branchState = 1;
    private static int branchSeed;
    private static char[] charTable = {};
    private int code;
    private BatchSendCallback owner;
    private ResultTarget target;
    private String message;

    BatchFailureTask(final BatchSendCallback owner, final ResultTarget target, final int code, final String message) {
        this.owner = owner;
        this.target = target;
        this.code = code;
        this.message = message;
    }

    @Override
    public final void execute() throws UnsupportedEncodingException {
        StringBuilder builder = new StringBuilder();
        this.owner.outer.sink.send(this.target, builder.append(decodeText(null, true, new int[]{}).intern()).append(this.code).append(decodeText("", true, new int[]{}).intern()).append(this.message).toString());
        int next = branchState + 37;
        branchSeed = next % 128;
        int parity = next % 2;
    }

    // Decodes an obfuscated string from a slice of the character table: bit expansion, rotation, reversal and shift.
    private static String decodeText(final String bitString, final boolean reverse, final int[] params) throws UnsupportedEncodingException {
        byte[] bits = bitString != null ? bitString.getBytes("ISO-8859-1") : null;
        String result;
        // StringTables.pos is static scratch shared with other decoders, so the decode holds
        // StringTables.lock throughout.
        synchronized (StringTables.lock) {
            // params holds start, length, shift and rotation in that order; the slice table[start,
            // start + length) is copied first.
            int start = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] table = charTable;
            char[] output = new char[length];
            System.arraycopy(table, start, output, 0, length);
            if (bits != null) {
                char[] expanded = new char[length];
                StringTables.pos = 0;
                char previous = '\0';
                // With a bit string, each char becomes twice the table char, plus its bit, minus
                // the previous result char. Example: table char 5 with bit 1, after a previous
                // result of 3, gives 10 + 1 - 3 = 8.
                while (StringTables.pos < length) {
                    if (bits[StringTables.pos] == 1) {
                        expanded[StringTables.pos] = (char) ((output[StringTables.pos] << 1) + 1 - previous);
                    } else {
                        expanded[StringTables.pos] = (char) ((output[StringTables.pos] << 1) - previous);
                    }
                    previous = expanded[StringTables.pos];
                    StringTables.pos++;
                }
                output = expanded;
            }
            // Rotates left by rotation places: for length 5 and rotation 2, abcde becomes cdeab.
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(output, 0, copy, 0, length);
                int split = length - rotation;
                System.arraycopy(copy, 0, output, split, rotation);
                System.arraycopy(copy, rotation, output, 0, split);
            }
            // Reversal comes after rotation and before the shift; changing this order changes the
            // decoded text.
            if (reverse) {
                char[] reversed = new char[length];
                StringTables.pos = 0;
                while (StringTables.pos < length) {
                    reversed[StringTables.pos] = output[length - StringTables.pos - 1];
                    StringTables.pos++;
                }
                output = reversed;
            }
            // Each char is lowered by shift last; a shift of zero or less leaves the chars as they
            // are.
            if (shift > 0) {
                StringTables.pos = 0;
                while (StringTables.pos < length) {
                    output[StringTables.pos] = (char) (output[StringTables.pos] - params[2]);
                    StringTables.pos++;
                }
            }
            result = new String(output);
        }
        return result;
    }
}
