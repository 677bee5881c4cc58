package com.ironsource.adqualitysdk.sdk.strings;

/**
 * The interpreter's and the bridges' error log: a message with the script's tag and what was
 * thrown, if anything, written through {@link AdQualityLogger#logError(String, String, Throwable)}.
 */
public final class Logger {

    private Logger() {
    }

    public static void log(String tag, String message, Throwable throwable) {
        AdQualityLogger.logError(tag, message, throwable);
    }
}
