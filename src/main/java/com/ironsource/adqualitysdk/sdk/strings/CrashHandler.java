/*
 * Uncaught-exception handler that reports a thread's crash, has the LifecycleTracker flush, and
 * then passes the same thread and throwable to the handler the tracker kept as the previous one.
 * The report's three string arguments come from the private XOR decoder. That decoder shares
 * XorDecoder's static scratch fields, so it runs under XorDecoder.lock.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

final class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static long xorKey = 3714011469254250300L;
    private static int branchState = 1;
    private static int branchSeed;
    private LifecycleTracker tracker;

    CrashHandler(final LifecycleTracker tracker) {
        this.tracker = tracker;
    }

    // Decodes an obfuscated string by XOR against its first four chars and a running key.
    private static String decrypt(final String data, final int variant) {
        char[] input = data != null ? data.toCharArray() : null;
        String result;
        synchronized (XorDecoder.lock) {
            char[] output = XorDecoder.expand(xorKey, input, variant);
            // Starts at 4 because the first four chars are the key and are left out of the result,
            // so a six-char array yields a two-char string.
            XorDecoder.index = 4;
            while (XorDecoder.index < output.length) {
                XorDecoder.offset = XorDecoder.index - 4;
                output[XorDecoder.index] = (char) (int) (output[XorDecoder.index] ^ output[XorDecoder.index % 4] ^ XorDecoder.offset * xorKey);
                XorDecoder.index++;
            }
            result = new String(output, 4, output.length - 4);
        }
        return result;
    }

    @Override
    public final void uncaughtException(final Thread thread, final Throwable error) {
        int next = branchSeed + 69;
        branchState = next % 128;
        int parity = next % 2;
        CaughtErrorReporter.report(decrypt("", KeyEvent.keyCodeFromString("")).intern(), decrypt("", ViewConfiguration.getMinimumFlingVelocity() >> 16).intern(), decrypt("", TextUtils.indexOf("", '0', 0, 0) + 1).intern(), error);
        this.tracker.flush();
        // The previous handler runs last, so the report and the flush are done before it, whatever
        // it then does with the process.
        this.tracker.getPreviousHandler().uncaughtException(thread, error);
        int after = branchSeed + 113;
        branchState = after % 128;
        int afterParity = after % 2;
    }
}
