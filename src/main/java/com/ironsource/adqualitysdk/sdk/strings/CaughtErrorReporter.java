package com.ironsource.adqualitysdk.sdk.strings;

/**
 * Reports an error the SDK caught, through {@link AdQualityLogger}.
 */
public final class CaughtErrorReporter {

    public static void report(String tag, String message, Throwable throwable, boolean printable) {
        AdQualityLogger.logError(tag, message, throwable, printable);
    }

    // An error with the place it happened in.
    public static void report(String tag, String where, String message, Throwable throwable) {
        report(tag, where + ": " + message, throwable, false);
    }

    public static void reportError(String tag, String message, Throwable throwable, boolean printable) {
        report(tag, message, throwable, printable);
    }
}
