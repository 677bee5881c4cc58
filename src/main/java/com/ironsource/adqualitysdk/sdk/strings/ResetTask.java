/*
 * Runs as a Task that sends one follow-up event through the reporter's EventSender, and only when
 * the reporter's pending flag is set. It then clears that flag. The flag is set by the delayed
 * task that RevenueReporter.reportRevenue posts after it tracks revenue. So each tracked revenue
 * report allows at most one such event until revenue is reported again.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import android.text.TextUtils;

final class ResetTask extends Task {
    private static int phase = 1;
    private static int cycle;
    /**
     * Mixed into every char that decryptResetTask produces, so changing it changes every string
     * this class decodes.
     */
    private static long taskKey = -5792451309472299839L;
    /**
     * Links back to the reporter whose pending flag and EventSender execute uses.
     */
    private RevenueReporterCallback parent;

    ResetTask(RevenueReporterCallback parent) {
        super();
        this.parent = parent;
    }

    // Decodes an obfuscated string by XOR with the char index and the task key.
    private static String decryptResetTask(String encoded, int multiplier) {
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        // The index and multiplier used by the loop live in shared IndexCipher fields, so holding
        // the lock keeps another decoder, such as the one in RevenueReporter's task, from
        // overwriting them mid-loop.
        synchronized (IndexCipher.lock) {
            IndexCipher.multiplier = multiplier;
            char[] decoded = new char[chars.length];
            IndexCipher.index = 0;
            while (IndexCipher.index < chars.length) {
                decoded[IndexCipher.index] = (char) (chars[IndexCipher.index] ^ IndexCipher.index * IndexCipher.multiplier ^ taskKey);
                IndexCipher.index++;
            }

            return new String(decoded);
        }
    }

    @Override
    public final void execute() throws Exception {
        int step = cycle + 95;
        phase = step % 128;
        int parity = step % 2;
        // Only 17 can differ from 69, so this branch runs exactly when readPending returns true.
        if ((RevenueReporter.readPending(this.parent.reporter) ? 17 : 69) != 69) {
            int next = phase + 121;
            cycle = next % 128;
            int nextParity = next % 2;
            RevenueReporter.readEventSender(this.parent.reporter)
                    .trackEvent(decryptResetTask("",
                    TextUtils.getTrimmedLength("") + 16273).intern());
            // Clearing the flag after sending means a second execute with no new revenue in
            // between sends nothing.
            RevenueReporter.writePending(this.parent.reporter, false);
        }
    }
}
