package com.ironsource.adqualitysdk.sdk.strings;

/**
 * Reports an error the SDK caught, through {@link AdQualityLogger}.
 */
public final class ErrorReporter2 {

    public static void report(String tag, String message, Throwable throwable, boolean printable) {
        AdQualityLogger.logError(tag, message, throwable, printable);
    }

    public static void reportError(String tag, String message, Throwable throwable, boolean printable) {
        report(tag, message, throwable, printable);
    }
}
