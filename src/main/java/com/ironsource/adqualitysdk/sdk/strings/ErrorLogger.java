package com.ironsource.adqualitysdk.sdk.strings;

import org.json.JSONObject;

/**
 * Reports an error a script raised (through {@link ErrorReporter}): logged under the id of the
 * script run, naming the script's tag and the error's id, with the extras when there are any.
 */
public final class ErrorLogger {

    private ErrorLogger() {
    }

    public static void report(String id, String tag, String sid, Throwable error, JSONObject extra, boolean printable) {
        String message = tag + " (" + sid + ")";
        if (extra != null) {
            message += " " + extra;
        }
        CaughtErrorReporter.report(id, message, error, printable);
    }
}
