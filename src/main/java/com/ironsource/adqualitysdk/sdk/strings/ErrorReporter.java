/*
 * Turns a script's error-report call into one call to ErrorLogger.report, keyed by an id joined
 * from the response id, the string that decode returns for fixed parameters, and the tag's hash in
 * hex. With two or fewer params there are no extras and printable is false. Otherwise a JSONObject
 * at index 2 supplies extras and an optional Boolean at index 3 the flag, while a Boolean at index
 * 2 is read as the flag with null extras. decode rebuilds a string from the static encodedChars
 * table under DecodeState.lock, because it uses the shared DecodeState.index as its loop counter.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import java.io.UnsupportedEncodingException;
import java.util.List;

import org.json.JSONObject;

/**
 * Bridge command for reporting errors from the script interpreter.
 *
 * <p>Builds an id from the response id and the tag's hash, then delegates to ErrorLogger.
 */
public final class ErrorReporter extends BaseBridge {
    private static int branchState = 1;
    private static int branchSeed;
    private static char[] encodedChars = {'2'};

    /**
     * Reports an error. Args: (tag, throwable[, extras[, printable]]) or (tag, throwable,
     * printable).
     */
    public static Object reportError(ScriptContext response, List<Object> params)
            throws UnsupportedEncodingException {
        String tag = getArg(params, 0, String.class);
        // The tag must not be null, since its hashCode is taken here.
        String sid = response.getId() + decode("\0", true, new int[]{0, 1, 42, 1}).intern()
                + Integer.toHexString(tag.hashCode());

        Throwable error = getArg(params, 1, Throwable.class);
        boolean printable = false;

        if (params.size() <= 2) {
            ErrorLogger.report(response.getId(), tag, sid, error, null, false);
        } else {
            JSONObject extras;
            if (hasArg(params, 2, JSONObject.class)) {
                // branchSeed/branchState steer the branches; with the initial values the odd paths run
                int step = branchSeed + 15;
                branchState = step % 128;
                readFlag: {
                    if (step % 2 == 0) {
                        extras = getArg(params, 5, JSONObject.class);
                        // With exactly three params there is no flag to read, so the break leaves
                        // printable false.
                        if (params.size() <= 3) {
                            break readFlag;
                        }
                    } else {
                        extras = getArg(params, 2, JSONObject.class);
                        if (params.size() <= 3) {
                            break readFlag;
                        }
                    }
                    // The flag is read only when index 3 holds a Boolean; any other value there
                    // leaves printable false.
                    if (hasArg(params, 3, Boolean.class)) {
                        int nextStep = branchSeed + 85;
                        branchState = nextStep % 128;
                        if (nextStep % 2 == 0) {
                            printable = true;
                        }
                        // Because printable is still false here, the flag comes from index 3, so
                        // (tag, err, {}, true) gives extras {} and printable true.
                        printable = !printable
                                ? getArg(params, 3, Boolean.class)
                                : getArg(params, 2, Boolean.class);
                    }
                }
            } else {
                // Without a JSONObject at index 2, a Boolean there is the flag and extras is null,
                // so (tag, err, true) reports with printable true.
                if (hasArg(params, 2, Boolean.class)) {
                    int step = branchSeed + 41;
                    branchState = step % 128;
                    printable = getArg(params, 2, Boolean.class);
                }
                extras = null;
            }
            ErrorLogger.report(response.getId(), tag, sid, error, extras, printable);
        }
        return null;
    }

    /** Decodes a string from {@link #encodedChars} using the given flags and parameters. */
    private static String decode(String flags, boolean reverse, int[] params)
            throws UnsupportedEncodingException {
        // ISO-8859-1 maps each char to one byte, so flagBytes[i] pairs with chars[i], and flags
        // must be at least length long.
        byte[] flagBytes = flags != null ? flags.getBytes("ISO-8859-1") : null;
        String result;
        // DecodeState.index is shared static state used as the loop counter, so concurrent decodes
        // would corrupt each other without this lock.
        synchronized (DecodeState.lock) {
            // params holds the offset into encodedChars, the char count, the amount subtracted
            // from each char, and the left-rotation count.
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] chars = new char[length];
            // offset plus length must not pass the end of encodedChars, or arraycopy throws
            // IndexOutOfBoundsException.
            System.arraycopy(encodedChars, offset, chars, 0, length);
            if (flagBytes != null) {
                char[] decoded = new char[length];
                DecodeState.index = 0;
                char previous = '\0';
                // Each output char is twice the input minus the previous output, plus one where
                // the flag byte is 1: inputs {3, 5} with flags {1, 0} give 7, then 10 - 7 = 3.
                while (DecodeState.index < length) {
                    if (flagBytes[DecodeState.index] == 1) {
                        decoded[DecodeState.index] = (char) ((chars[DecodeState.index] << 1) + 1 - previous);
                    } else {
                        decoded[DecodeState.index] = (char) ((chars[DecodeState.index] << 1) - previous);
                    }
                    previous = decoded[DecodeState.index];
                    DecodeState.index++;
                }
                chars = decoded;
            }
            // This rotates left by rotation: "abcde" with rotation 2 becomes "cdeab"; rotation
            // must not exceed length.
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                int split = length - rotation;
                System.arraycopy(copy, 0, chars, split, rotation);
                System.arraycopy(copy, rotation, chars, 0, split);
            }
            // Reversal runs after rotation, and the two steps do not commute, so this order must
            // be kept.
            if (reverse) {
                char[] reversed = new char[length];
                DecodeState.index = 0;
                while (DecodeState.index < length) {
                    reversed[DecodeState.index] = chars[length - DecodeState.index - 1];
                    DecodeState.index++;
                }
                chars = reversed;
            }
            // Subtraction is on 16-bit chars, so results below zero wrap around modulo 65536.
            if (shift > 0) {
                DecodeState.index = 0;
                while (DecodeState.index < length) {
                    chars[DecodeState.index] = (char) (chars[DecodeState.index] - shift);
                    DecodeState.index++;
                }
            }
            result = new String(chars);
        }
        return result;
    }
}
