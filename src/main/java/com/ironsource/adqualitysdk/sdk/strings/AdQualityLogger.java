/*
 * Routes SDK log messages to android.util.Log at verbose, debug, info and error level. The public
 * entry points funnel into four level helpers: verbose, debug, info and error. Plain forms such as
 * logDebug, logInfo and logError(tag, message) pass printable false, while the logPublic* forms
 * pass true, so only the latter can reach Logcat when Settings reports logging off. Verbose has no
 * printable flag and depends on the level alone. Each helper builds its Logcat tag through
 * buildTag, which prepends a prefix produced by decode, and the calls also advance the static
 * counters flowState and flowSeed.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;

import com.ironsource.adqualitysdk.sdk.ISAdQualityLogLevel;

/**
 * Logging facade. When logging is enabled in {@link Settings} every message is printed with the
 * internal tag; otherwise a message is printed with the public tag only if it is marked printable
 * and the configured log level allows it.
 */
public final class AdQualityLogger {
    // Branch state, updated on every call.
    private static int flowState = 1;
    /**
     * Selects the char-array branch of decode, which is reached only when useByteInput is false.
     */
    private static boolean useCharInput = true;
    /**
     * Subtracted from every table entry that decode looks up.
     */
    private static int charOffset = 75;
    /**
     * While true, decode reads only bytesText and ignores its codes and text arguments.
     */
    private static boolean useByteInput = true;
    /**
     * Starts at 0; every assignment to this and flowState takes a non-negative sum modulo 128, so
     * both stay within 0..127.
     */
    private static int flowSeed;
    /**
     * Lookup table for decode; an input value plus shift that falls outside its bounds throws
     * ArrayIndexOutOfBoundsException, which rethrow passes to the caller unchanged.
     */
    private static char[] charTable = {};

    /**
     * Delegates to the three-argument logDebug with no object, so the message prints only while
     * Settings reports logging enabled.
     */
    public static void logDebug(String tag, String message) {
        int i = flowSeed + 63;
        flowState = i % 128;
        int i1 = i % 2 == 0 ? 52 : 6;
        logDebug(tag, message, null);
        if (i1 == 52) {
            ((AdQualityLogger) null).superHashCode();
            throw null;
        }
    }

    /**
     * Passes tag as both the internal and the public tag; verbose decides whether anything prints.
     */
    public static void logVerbose(String tag, String message) {
        int i = flowSeed + 59;
        flowState = i % 128;
        int i1 = i % 2;
        verbose(tag, tag, message);
        int i2 = flowState + 95;
        flowSeed = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * Same as logError(tag, message, null): no throwable and printable false.
     */
    public static void logError(String tag, String message) {
        int i = flowSeed + 47;
        flowState = i % 128;
        int i1 = i % 2;
        logError(tag, message, null);
        int i2 = flowState + 73;
        flowSeed = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * Uses tag for both tags with printable false, so nothing reaches Logcat unless logging is
     * enabled.
     */
    public static void logDebug(String tag, String message, Object object) {
        int i = flowState + 97;
        flowSeed = i % 128;
        int i1 = i % 2;
        debug(tag, tag, message, object, false);
        int i2 = flowSeed + 41;
        flowState = i2 % 128;
        if ((i2 % 2 == 0 ? 59 : 2) != 59) {
            return;
        }
        int i3 = 69 / 0;
    }

    /**
     * When logging is enabled, logs under the internal tag; otherwise logs under the public tag
     * whenever the configured level admits VERBOSE, with no printable check, unlike debug, info
     * and error.
     */
    private static void verbose(String internalTag, String publicTag, String message) {
        if (isEnabled()) {
            int i = flowState + 111;
            flowSeed = i % 128;
            int i1 = i % 2 != 0 ? 45 : 56;
            Log.v(buildTag(internalTag), message);
            if (i1 == 45) {
                int i2 = 80 / 0;
            }
            int i2 = flowSeed + 107;
            flowState = i2 % 128;
            int i3 = i2 % 2;
            return;
        }
        if ((getLogLevel().shouldPrintLog(ISAdQualityLogLevel.VERBOSE) ? 87 : 49) != 49) {
            Log.v(buildTag(publicTag), message);
        }
    }

    /**
     * Shortcut to the five-argument debug with printable true; both logPublicDebug overloads use
     * it.
     */
    private static void debug(String internalTag, String publicTag, String message, Object object) {
        int i = flowSeed + 39;
        flowState = i % 128;
        if (i % 2 == 0) {}
        debug(internalTag, publicTag, message, object, true);
        int i1 = flowState + 57;
        flowSeed = i1 % 128;
        if ((i1 % 2 != 0 ? 72 : 33) == 72) {
            ((AdQualityLogger) null).superHashCode();
            throw null;
        }
    }

    /**
     * The message is completed first, so the object text appears under either tag.
     */
    public static void debug(String internalTag, String publicTag, String message, Object object, boolean printable) {
        // A null object leaves the message as is and toString is never called; otherwise the
        // message is followed by a decoded separator and object.toString().
        if (object != null) {
            message = new StringBuilder().append(message)
                    .append(decode(null, null, MotionEvent.axisFromString("") + 128, "").intern())
                    .append(object.toString()).toString();
        }
        // Taken when logging is disabled: the message prints under the public tag only if
        // printable is set and the level admits DEBUG, and is dropped otherwise.
        if ((isEnabled() ? 31 : 54) != 31) {
            if ((printable ? 1 : 0) == 1 && getLogLevel().shouldPrintLog(ISAdQualityLogLevel.DEBUG)) {
                int i = flowState + 95;
                flowSeed = i % 128;
                int i1 = i % 2;
                Log.d(buildTag(publicTag), message);
            }
            int i = flowSeed + 121;
            flowState = i % 128;
            if (i % 2 == 0) {
                ((AdQualityLogger) null).superHashCode();
                throw null;
            }
            return;
        }
        // Logging enabled: printed under the internal tag whatever the printable flag or level.
        Log.d(buildTag(internalTag), message);
    }

    /**
     * Logging enabled is checked first, so printable and the ERROR level only matter when it is
     * off; overloads without a throwable pass null here.
     */
    private static void error(String internalTag, String publicTag, String message, Throwable throwable, boolean printable) {
        if (isEnabled()) {
            Log.e(buildTag(internalTag), message, throwable);
            return;
        }
        if (printable) {
            int i = flowState + 49;
            flowSeed = i % 128;
            int i1 = i % 2;
            if ((getLogLevel().shouldPrintLog(ISAdQualityLogLevel.ERROR) ? 24 : 57) != 57) {
                int i2 = flowState + 41;
                flowSeed = i2 % 128;
                int i3 = i2 % 2;
                Log.e(buildTag(publicTag), message, throwable);
                int i4 = flowState + 3;
                flowSeed = i4 % 128;
                int i5 = i4 % 2;
            }
        }
        int i = flowState + 61;
        flowSeed = i % 128;
        if ((i % 2 != 0 ? 1 : 0) != 0) {
            ((AdQualityLogger) null).superHashCode();
            throw null;
        }
    }

    /**
     * Goes to the three-argument logPublicError with a null throwable, so the message counts as
     * printable.
     */
    public static void logPublicError(String tag, String message) {
        int i = flowSeed + 95;
        flowState = i % 128;
        int i1 = i % 2 == 0 ? 99 : 43;
        logPublicError(tag, message, null);
        if (i1 != 43) {
            int i2 = 98 / 0;
        }
        int i2 = flowState + 49;
        flowSeed = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * Reads the level from Settings on each call rather than caching it, so a change there applies
     * to the next message.
     */
    private static ISAdQualityLogLevel getLogLevel() {
        int i = flowState + 85;
        flowSeed = i % 128;
        if ((i % 2 != 0 ? 1 : 0) == 1) {
            Settings.getSettings().getLogLevel();
            ((AdQualityLogger) null).superHashCode();
            throw null;
        }
        ISAdQualityLogLevel level = Settings.getSettings().getLogLevel();
        int i1 = flowState + 11;
        flowSeed = i1 % 128;
        int i2 = i1 % 2;
        return level;
    }

    /**
     * The prefix is decoded and interned on every call, then the caller's tag is appended;
     * internal and public tags both go through here.
     */
    private static String buildTag(String tag) {
        String fullTag = new StringBuilder()
                .append(decode(null, null, 127 - TextUtils.indexOf("", ""),
                "")
                .intern()).append(tag).toString();
        int i = flowSeed + 51;
        flowState = i % 128;
        int i1 = i % 2;
        return fullTag;
    }

    // Decodes a string through the shared character table, reading the input back to front.
    private static String decode(int[] codes, String text, int shift, String bytesText) {
        // Any failure is rethrown unchanged by rethrow, including the checked
        // UnsupportedEncodingException from getBytes or an index outside charTable.
        try {
            // ISO-8859-1 maps each char to one byte, and Java bytes are signed, so chars above 127
            // become negative values before shift is added.
            byte[] bytes = bytesText != null ? bytesText.getBytes("ISO-8859-1") : null;
            char[] textChars = text != null ? text.toCharArray() : null;
            String result;
            // DecoderState holds length and index as shared static fields, so the whole loop runs
            // under its lock; otherwise two threads decoding at once would overwrite each other's
            // counters.
            synchronized (DecoderState.lock) {
                char[] table = charTable;
                int offset = charOffset;
                // Only one input is used, chosen by the flags in this order: bytesText, then text,
                // then codes.
                if (useByteInput) {
                    char[] out = new char[DecoderState.length = bytes.length];
                    DecoderState.index = 0;
                    while (DecoderState.index < DecoderState.length) {
                        // Output position k reads input position length-1-k, so the result is
                        // reversed: for three input bytes, out[0] comes from bytes[2] and out[2]
                        // from bytes[0].
                        out[DecoderState.index] = (char) (table[bytes[DecoderState.length - 1 - DecoderState.index] + shift] - offset);
                        DecoderState.index++;
                    }
                    return new String(out);
                }
                if (useCharInput) {
                    char[] out = new char[DecoderState.length = textChars.length];
                    DecoderState.index = 0;
                    while (DecoderState.index < DecoderState.length) {
                        // Here shift is subtracted from the char, while the byte branch adds it.
                        out[DecoderState.index] = (char) (table[textChars[DecoderState.length - 1 - DecoderState.index] - shift] - offset);
                        DecoderState.index++;
                    }
                    return new String(out);
                }
                // Reached only when both flags are false; codes must then be non-null.
                char[] out = new char[DecoderState.length = codes.length];
                DecoderState.index = 0;
                while (DecoderState.index < DecoderState.length) {
                    out[DecoderState.index] = (char) (table[codes[DecoderState.length - 1 - DecoderState.index] - shift] - offset);
                    DecoderState.index++;
                }
                result = new String(out);
            }
            return result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Info with printable false, so output appears only while logging is enabled.
     */
    public static void logInfo(String tag, String message) {
        int i = flowSeed + 83;
        flowState = i % 128;
        if ((i % 2 == 0 ? 27 : 24) != 24) {
            info(tag, tag, message, false);
        } else {
            info(tag, tag, message, false);
        }
        int i1 = flowSeed + 13;
        flowState = i1 % 128;
        if ((i1 % 2 == 0 ? 0 : 1) != 1) {
            int i2 = 76 / 0;
        }
    }

    /**
     * Goes through the private four-argument debug, which marks the message printable, and passes
     * no object.
     */
    public static void logPublicDebug(String tag, String message) {
        int i = flowState + 61;
        flowSeed = i % 128;
        int i1 = i % 2;
        debug(tag, tag, message, null);
        int i2 = flowSeed + 81;
        flowState = i2 % 128;
        if ((i2 % 2 == 0 ? 0 : 1) != 1) {
            int i3 = 7 / 0;
        }
    }

    /**
     * Lets the caller choose separate internal and public tags and the printable flag, with no
     * throwable.
     */
    public static void logError(String internalTag, String publicTag, String message, boolean printable) {
        int i = flowState + 75;
        flowSeed = i % 128;
        int i1 = i % 2;
        error(internalTag, publicTag, message, null, printable);
        int i2 = flowSeed + 79;
        flowState = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * Non-printable error with a throwable, shown only while logging is enabled.
     */
    public static void logError(String tag, String message, Throwable throwable) {
        int i = flowSeed + 77;
        flowState = i % 128;
        int i1 = i % 2;
        error(tag, tag, message, throwable, false);
        int i2 = flowSeed + 9;
        flowState = i2 % 128;
        if ((i2 % 2 == 0 ? 72 : 76) != 76) {
            ((AdQualityLogger) null).superHashCode();
            throw null;
        }
    }

    /**
     * Uses tag for both tags and passes the caller's printable flag through.
     */
    public static void logError(String tag, String message, Throwable throwable, boolean printable) {
        int i = flowSeed + 93;
        flowState = i % 128;
        int i1 = i % 2 == 0 ? 1 : 0;
        error(tag, tag, message, throwable, printable);
        if (i1 != 0) {
            ((AdQualityLogger) null).superHashCode();
            throw null;
        }
        int i2 = flowState + 91;
        flowSeed = i2 % 128;
        if ((i2 % 2 != 0 ? 35 : 85) != 85) {
            int i3 = 29 / 0;
        }
    }

    /**
     * Forwards to the four-argument logError with tag used twice.
     */
    public static void logError(String tag, String message, boolean printable) {
        int i = flowSeed + 9;
        flowState = i % 128;
        int i1 = i % 2;
        logError(tag, tag, message, printable);
        int i2 = flowSeed + 61;
        flowState = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * Read from Settings on every call; this flag decides between the internal-tag path and the
     * filtered public-tag path in all four level helpers.
     */
    private static boolean isEnabled() {
        int i = flowSeed + 101;
        flowState = i % 128;
        if ((i % 2 == 0 ? 1 : 0) == 1) {
            Settings.getSettings().isEnabled();
            ((AdQualityLogger) null).superHashCode();
            throw null;
        }
        return Settings.getSettings().isEnabled();
    }

    /**
     * Printable info: it can print under the public tag even with logging disabled, if the level
     * admits INFO.
     */
    public static void logPublicInfo(String tag, String message) {
        int i = flowSeed + 97;
        flowState = i % 128;
        int i1 = i % 2;
        info(tag, tag, message, true);
        int i2 = flowSeed + 43;
        flowState = i2 % 128;
        if ((i2 % 2 == 0 ? 98 : 24) != 98) {
            return;
        }
        int i3 = 75 / 0;
    }

    /**
     * Printable debug with the object appended to the message.
     */
    public static void logPublicDebug(String tag, String message, Object object) {
        int i = flowSeed + 43;
        flowState = i % 128;
        int i1 = i % 2 == 0 ? 1 : 0;
        debug(tag, tag, message, object);
        if (i1 == 1) {
            throw null;
        }
    }

    /**
     * When logging is on, the message always prints under the internal tag; printable and the INFO
     * level only matter when it is off.
     */
    private static void info(String internalTag, String publicTag, String message, boolean printable) {
        if ((isEnabled() ? 29 : 60) != 60) {
            int i = flowState + 107;
            flowSeed = i % 128;
            int i1 = i % 2;
            Log.i(buildTag(internalTag), message);
            return;
        }
        if (printable) {
            int i = flowSeed + 71;
            flowState = i % 128;
            if (i % 2 == 0) {
                getLogLevel().shouldPrintLog(ISAdQualityLogLevel.INFO);
                throw null;
            }
            if ((getLogLevel().shouldPrintLog(ISAdQualityLogLevel.INFO) ? 1 : 0) == 1) {
                Log.i(buildTag(publicTag), message);
                int i2 = flowSeed + 41;
                flowState = i2 % 128;
                int i3 = i2 % 2;
            }
        }
        int i = flowState + 113;
        flowSeed = i % 128;
        if ((i % 2 != 0 ? 99 : 87) != 87) {
            throw null;
        }
    }

    /**
     * Printable error with a throwable, so it can reach Logcat at error level even with logging
     * disabled.
     */
    public static void logPublicError(String tag, String message, Throwable throwable) {
        int i = flowSeed + 119;
        flowState = i % 128;
        int i1 = i % 2;
        error(tag, tag, message, throwable, true);
        int i2 = flowSeed + 105;
        flowState = i2 % 128;
        if ((i2 % 2 != 0 ? 0 : 1) != 0) {
            throw null;
        }
    }

    /**
     * Because the cast to T is erased, any Throwable, checked or not, is thrown as is; the
     * RuntimeException return type only lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }

    // The names other classes call: each runs the method above with the same parameters
    // (for the last three, which share two String parameters with several, the closest by name).

    public static void logErrorDetailed(String tag, String message, Throwable throwable) {
        logError(tag, message, throwable);
    }

    public static void logErrorAlways(String tag, String message, Throwable throwable) {
        logPublicError(tag, message, throwable);
    }

    public static void logErrorOptional(String tag, String message, Throwable throwable, boolean printable) {
        logError(tag, message, throwable, printable);
    }

    /**
     * Routes to the four-argument logError, so the message is written with Log.e and no throwable.
     */
    public static void logDebugOptional(String internalTag, String publicTag, String message, boolean printable) {
        logError(internalTag, publicTag, message, printable);
    }

    public static void logDebugWithObject(String tag, String message, Object object) {
        logDebug(tag, message, object);
    }

    public static void logDebugWithCheck(String internalTag, String publicTag, String message, Object object, boolean printable) {
        debug(internalTag, publicTag, message, object, printable);
    }

    /**
     * Prints at error level through logPublicError, with printable true.
     */
    public static void logWarning(String tag, String message) {
        logPublicError(tag, message);
    }

    /**
     * Verbose level, so printing depends only on logging being enabled or the level admitting
     * VERBOSE.
     */
    public static void logTrace(String tag, String message) {
        logVerbose(tag, message);
    }

    /**
     * Info level with printable false.
     */
    public static void logNotice(String tag, String message) {
        logInfo(tag, message);
    }
}
