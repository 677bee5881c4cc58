/*
 * Converts timestamps in event JSON objects to a clock that is aligned with the server, using
 * offsets taken from the session timing that ConfigManager provides. The constructor registers a
 * completion callback, and when it runs it sets clockValid and derives two offsets, adjustedTime
 * and elapsedOffset. trySave does nothing until that callback has run, and it skips events that
 * already hold either of two timing keys. Otherwise persistTiming picks one offset, writes the
 * server time, and passes the same choice to writeElapsed and mergeStoredTiming. JSON key names
 * are built at runtime by three static decoding routines that share static tables, each locking
 * its own state holder.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

final class ClockTracker {

    /**
     * The event's integer field, read with a default of 1, is compared with this value to help
     * choose which offset persistTiming applies.
     */
    private int trackerId;

    /**
     * Equals startTime minus the session start time, so it is 0 whenever the server time was
     * missing and the start time was used instead.
     */
    private long elapsedOffset;
    private long adjustedTime;
    private long lastSyncTime;

    /**
     * Stays null until the ConfigManager callback runs; trySave returns false while it is null,
     * which keeps the unboxing in persistTiming from seeing null.
     */
    private Boolean clockValid = null;

    private long baseTime;

    ClockTracker(int trackerId) {
        this.trackerId = trackerId;
        // All offset fields keep their default value 0 until ConfigManager completes and runs this
        // callback.
        ConfigManager.getInstance().addCompletable(new Completable() {
            @Override
            public final void onComplete() {
                SessionTiming timing = ConfigManager.getInstance().getSessionTiming();
                long startTime = timing.getServerTime();
                // A nonzero server time marks the clock as valid; zero falls back to the local
                // session start time and reports an error.
                if (startTime != 0L) {
                    clockValid = Boolean.TRUE;
                } else {
                    clockValid = Boolean.FALSE;
                    startTime = timing.getStartTime();
                    // The reported tag and message are built at runtime by decryptRotated from
                    // ViewConfiguration-derived arguments.
                    String tag = decryptRotated(21 - View.MeasureSpec.makeMeasureSpec(0, 0),
                            "",
                            false, (ViewConfiguration.getTapTimeout() >> 16) + 8,
                            265 - (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern();
                    int messageLength = 33 - (ViewConfiguration.getTapTimeout() >> 16);
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    CaughtErrorReporter.report(tag,
                            decryptRotated(messageLength,
                            "",
                            false, 9 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                            (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 257).intern(), null, false);
                }
                // Worked example: server time 5000, id 1000 and start time 4000 give adjustedTime
                // 4000 and elapsedOffset 1000; with server time 0 the start time 4000 is used,
                // giving adjustedTime 3000 and elapsedOffset 0.
                baseTime = timing.getId();
                lastSyncTime = timing.getStartTime();
                adjustedTime = startTime - baseTime;
                elapsedOffset = startTime - lastSyncTime;
            }
        });
    }

    /**
     * Uses elapsedOffset only when the event's integer field differs from trackerId and
     * isClockConsistent fails; otherwise it uses adjustedTime. After the main timestamp it writes
     * an invalid-clock marker if needed, then the secondary and nested timestamps.
     */
    private void persistTiming(JSONObject eventJson) {
        long serverTime;
        boolean isElapsedTimeUsed;
        try {
            long uptimeMillis = SystemClock.uptimeMillis();
            short idAddend = (short) (107 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
            int idPosition = -1422415289 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
            int idFirstChar = TextUtils.lastIndexOf("", '0', 0, 0) + 1282317854;
            float maxVolume = AudioTrack.getMaxVolume();
            // A missing field reads as 1, so a tracker created with id 1 treats events without
            // that field as its own.
            if (eventJson.optInt(decryptText(idAddend, idPosition, idFirstChar,
                    (byte) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 65),
                    -11 - TextUtils.indexOf("", "", 0)).intern(), 1) != trackerId
                    && !isClockConsistent(eventJson)) {
                // optLong yields 0 for a missing key, so the written server time then equals the
                // offset alone.
                serverTime = eventJson.optLong(decryptStrings(127 - View.resolveSize(0, 0), null, null, "").intern())
                        + elapsedOffset;
                eventJson.put(decryptStrings(127 - TextUtils.getTrimmedLength(""), null, null, "").intern(),
                        elapsedOffset);
                // The flag is false on the elapsedOffset branch and true on the adjustedTime
                // branch, and the two helpers below add the matching offset.
                isElapsedTimeUsed = false;
            } else {
                long uptime = SystemClock.uptimeMillis();
                serverTime = eventJson.optLong(decryptStrings(128 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1), null, null,
                        "").intern()) + adjustedTime;
                short addend = (short) (TextUtils.getTrimmedLength("") + 35);
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                long uptimeAfter = SystemClock.uptimeMillis();
                eventJson.put(decryptText(addend, -1422415287 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                        1282317856 - (uptimeAfter < 0L ? -1 : uptimeAfter == 0L ? 0 : 1),
                        (byte) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 29),
                        -11 - KeyEvent.normalizeMetaState(0)).intern(), adjustedTime);
                isElapsedTimeUsed = true;
            }
            // The converted time goes under the shared key from StringDecoder, whichever branch
            // was taken.
            eventJson.put(StringDecoder.serverTimeKey, serverTime);
            // Unboxing is only reached through trySave, which has already rejected a null
            // clockValid.
            if (!clockValid) {
                eventJson.put(decryptText((short) (60 - (KeyEvent.getMaxKeyCode() >> 16)),
                        -1422415285 - KeyEvent.getDeadChar(0, 0),
                        1282317854 - (ViewConfiguration.getWindowTouchSlop() >> 8),
                        (byte) (106 - View.getDefaultSize(0, 0)), -11 - View.combineMeasuredStates(0, 0)).intern(),
                        false);
            }
            // Both helpers run only after the main value is put, and they get the same branch flag
            // so all fields move by the same offset.
            writeElapsed(eventJson, isElapsedTimeUsed);
            mergeStoredTiming(eventJson, isElapsedTimeUsed);
        } catch (JSONException e1) {
            return;
        }
    }

    /**
     * Acts only when the event already has the checked key, rewriting it as its stored value plus
     * the offset chosen in persistTiming.
     */
    private void writeElapsed(JSONObject eventJson, boolean isElapsedTimeUsed) {
        if (eventJson.has(decryptText((short) (-66 - View.MeasureSpec.getMode(0)), KeyEvent.getDeadChar(0, 0) - 1422415283,
                1282317853 - (ViewConfiguration.getJumpTapTimeout() >> 16), (byte) (-4 - View.resolveSize(0, 0)),
                -11 - View.MeasureSpec.getMode(0)).intern())) {
            long timeToWrite;
            // True means the adjustedTime branch was taken; for example, a stored 2000 with
            // adjustedTime 3000 becomes 5000.
            if (isElapsedTimeUsed) {
                timeToWrite = eventJson.optLong(decryptStrings(127 - View.MeasureSpec.getMode(0), null, null, "")
                        .intern()) + adjustedTime;
            } else {
                short addend = (short) (-67 - TextUtils.indexOf("", '0', 0, 0));
                long elapsedRealtime = SystemClock.elapsedRealtime();
                timeToWrite = eventJson.optLong(decryptText(addend, -1422415282 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                        1282317853 - TextUtils.getCapsMode("", 0, 0),
                        (byte) (-4 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)),
                        View.resolveSizeAndState(0, 0, 0) - 11).intern()) + elapsedOffset;
            }
            // A failed put is ignored, so the main conversion still counts as done.
            try {
                short addend = (short) (-66 - Color.alpha(0));
                int position = -1422415284 - ExpandableListView.getPackedPositionChild(0L);
                int firstChar = 1282317853 - Color.argb(0, 0, 0, 0);
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                eventJson.put(decryptText(addend, position, firstChar, (byte) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 5),
                        TextUtils.indexOf("", "") - 11).intern(), timeToWrite);
            } catch (JSONException e2) {
                // the value is left unwritten
            }
        }
    }

    /**
     * trySave returns false for any event holding either of these two keys, leaving that event
     * unchanged.
     */
    private static boolean hasStoredTiming(JSONObject eventJson) {
        short addend = (short) (View.MeasureSpec.getMode(0) + 35);
        int position = (ViewConfiguration.getScrollDefaultDelay() >> 16) - 1422415287;
        long elapsedRealtime = SystemClock.elapsedRealtime();
        return eventJson.has(decryptText(addend, position, 1282317856 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                (byte) (28 - TextUtils.indexOf("", '0', 0)), (ViewConfiguration.getMaximumFlingVelocity() >> 16) - 11)
                .intern())
                || eventJson.has(decryptStrings(127 - View.resolveSize(0, 0), null, null, "").intern());
    }

    /**
     * Looks up a nested object; when it is absent nothing happens. Otherwise its stored time, if
     * positive, is shifted by the same offset as the main timestamp.
     */
    private void mergeStoredTiming(JSONObject eventJson, boolean usingElapsed) {
        short addend = (short) (TextUtils.indexOf("", '0') + 20);
        int position = -1422415282 - TextUtils.indexOf("", '0');
        int firstChar = View.resolveSizeAndState(0, 0, 0) + 1282317846;
        float scrollFriction = ViewConfiguration.getScrollFriction();
        JSONObject sdkTiming = eventJson.optJSONObject(decryptText(addend, position, firstChar,
                (byte) (-5 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)),
                (android.os.Process.myTid() >> 22) - 5).intern());
        if (sdkTiming != null) {
            Long serverTimeSdk;
            if (usingElapsed) {
                short sdkAddend = (short) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) - 76);
                long elapsedRealtime = SystemClock.elapsedRealtime();
                int sdkPosition = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1422415274;
                int sdkFirstChar = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1282317855;
                byte mask = (byte) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) - 89);
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                long storedTime = sdkTiming.optLong(decryptText(sdkAddend, sdkPosition, sdkFirstChar, mask,
                        (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) - 13).intern());
                // optLong returns 0 for a missing key, so a missing or non-positive value leaves
                // the nested object untouched.
                if (storedTime > 0L) {
                    serverTimeSdk = storedTime + adjustedTime;
                } else {
                    serverTimeSdk = null;
                }
            } else {
                long storedTime = sdkTiming.optLong(decryptStrings(126 - TextUtils.lastIndexOf("", '0', 0), null, null, "")
                        .intern());
                if (storedTime > 0L) {
                    serverTimeSdk = storedTime + elapsedOffset;
                } else {
                    serverTimeSdk = null;
                }
            }
            if (serverTimeSdk != null) {
                try {
                    // A JSONException here returns without changes; the caller's earlier writes
                    // stay in place.
                    sdkTiming.put(decryptStrings(Color.blue(0) + 127, null, null, "").intern(), serverTimeSdk);
                } catch (JSONException e) {
                    return;
                }
            }
        }
    }

    /**
     * Compares the session span (lastSyncTime minus baseTime) with the span between two event
     * fields, allowing up to 10 ms either way. Example: session span 500 with event span 508
     * differs by 8 and passes; 515 differs by 15 and fails.
     */
    private boolean isClockConsistent(JSONObject eventJson) {
        long durationReal = lastSyncTime - baseTime;
        long storedEnd = eventJson.optLong(decryptStrings((android.os.Process.myPid() >> 22) + 127, null, null, "")
                .intern());
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        long durationElapsed = storedEnd - eventJson.optLong(decryptStrings((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 126,
                null, null, "").intern());
        if (Math.abs(durationReal - durationElapsed) > 10L) {
            return false;
        }
        return true;
    }

    /**
     * Returns true once persistTiming finishes, even if it stopped early on a JSONException. Any
     * other exception is reported through CaughtErrorReporter without rethrowing, and the method
     * returns false.
     */
    final boolean trySave(JSONObject eventJson) {
        // The null check makes calls made before ConfigManager completes return false, and the
        // event stays as it was.
        if (hasStoredTiming(eventJson) || clockValid == null) {
            return false;
        }
        try {
            persistTiming(eventJson);
        } catch (Exception e) {
            float length = PointF.length(0.0F, 0.0F);
            CaughtErrorReporter.report(decryptStrings(127 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1), null, null, "").intern(),
                    decryptStrings(127 - ExpandableListView.getPackedPositionType(0L), null, null, "").intern(), e, false);
            return false;
        }
        return true;
    }

    // Shifts every char, rotates the result by the given amount and optionally reverses it
    private static String decryptRotated(int length, String obf, boolean reverse, int rotation, int charDelta) {
        // Each char becomes source + charDelta - rotateOffset; a positive rotation then moves the
        // first rotation chars to the end, so length 5 with rotation 2 turns abcde into cdeab.
        char[] source = obf != null ? obf.toCharArray() : null;
        String result;
        // index, temp and shift are static fields of CharCipher, so the lock keeps concurrent
        // calls from sharing loop counters.
        synchronized (CharCipher.lock) {
            char[] output = new char[length];
            CharCipher.index = 0;
            while (CharCipher.index < length) {
                CharCipher.temp = source[CharCipher.index];
                output[CharCipher.index] = (char) (CharCipher.temp + charDelta);
                output[CharCipher.index] -= rotateOffset;
                CharCipher.index++;
            }
            if (rotation > 0) {
                CharCipher.shift = rotation;
                char[] copy = new char[length];
                System.arraycopy(output, 0, copy, 0, length);
                System.arraycopy(copy, 0, output, length - CharCipher.shift, CharCipher.shift);
                System.arraycopy(copy, CharCipher.shift, output, 0, length - CharCipher.shift);
            }
            if (reverse) {
                char[] reversed = new char[length];
                CharCipher.index = 0;
                while (CharCipher.index < length) {
                    reversed[CharCipher.index] = output[length - CharCipher.index - 1];
                    CharCipher.index++;
                }
                output = reversed;
            }
            result = new String(output);
        }
        return result;
    }

    // Builds a string char by char from the byte (or short) table, each char relative to the previous one
    private static String decryptText(short addend, int position, int firstChar, byte mask, int encodedLength) {
        String result;
        // The CryptoState fields index, temp, ch, prev and counter are static and are reused by
        // every call while this lock is held.
        synchronized (CryptoState.lock) {
            StringBuilder builder = new StringBuilder();
            int offset = lengthOffset;
            int length = encodedLength + offset;
            // An adjusted length of exactly -1 means the real length is read from the table entry
            // at position, and reading of the char data then starts one slot further on.
            boolean lengthFromTable = length == -1;
            if (lengthFromTable) {
                byte[] bytes = byteTable;
                if (bytes != null) {
                    length = (byte) (bytes[tableOffset + position] + offset);
                } else {
                    length = (short) (shortTable[tableOffset + position] + offset);
                }
            }
            // A length of zero or below produces an empty string.
            if (length > 0) {
                // The table is read backwards from the last entry of this string down toward
                // position.
                CryptoState.index = position + length - 2 + tableOffset + (lengthFromTable ? 1 : 0);
                CryptoState.temp = mask;
                CryptoState.ch = (char) (firstChar + cryptoOffset);
                builder.append(CryptoState.ch);
                CryptoState.prev = CryptoState.ch;
                CryptoState.counter = 1;
                while (CryptoState.counter < length) {
                    byte[] bytes = byteTable;
                    if (bytes != null) {
                        byte value = bytes[CryptoState.index--];
                        // Each char is the previous char plus (table value + addend) XOR mask; for
                        // example prev 97, value 3, addend 2 and mask 1 give 97 + (5 ^ 1) = 101.
                        CryptoState.ch = (char) (CryptoState.prev + ((byte) (value + addend) ^ CryptoState.temp));
                    } else {
                        short value = shortTable[CryptoState.index--];
                        CryptoState.ch = (char) (CryptoState.prev + ((short) (value + addend) ^ CryptoState.temp));
                    }
                    builder.append(CryptoState.ch);
                    CryptoState.prev = CryptoState.ch;
                    CryptoState.counter++;
                }
            }
            result = builder.toString();
        }
        return result;
    }

    /**
     * Turns the key into bytes and the string into chars, then passes everything to
     * decryptCharInternal; an UnsupportedEncodingException is thrown on as an unchecked exception.
     */
    private static String decryptStrings(int offset, String obfStringOrNull, int[] keysOrNull, String key) {
        byte[] opt;
        try {
            opt = key != null ? key.getBytes("") : null;
        } catch (UnsupportedEncodingException e) {
            throw rethrowUnchecked(e);
        }
        char[] obf = obfStringOrNull != null ? obfStringOrNull.toCharArray() : null;
        return decryptCharInternal(offset, obf, keysOrNull, opt);
    }

    /**
     * Chooses its input by static flags: the byte array when bytesFirst is set, otherwise the
     * chars when charsFirst is set, otherwise the int keys. Each mode reads its input from the
     * end, so output[0] comes from the last element.
     */
    private static String decryptCharInternal(int separatorValue, char[] charsOrNull, int[] keysOrNull, byte[] optionalBytes) {
        synchronized (DecodeStateB.lock) {
            char[] tableToUse = charTable;
            int baseKey = charKey;
            if (bytesFirst) {
                DecodeStateB.length = optionalBytes.length;
                char[] output = new char[DecodeStateB.length];
                DecodeStateB.index = 0;
                while (DecodeStateB.index < DecodeStateB.length) {
                    int currentByte = optionalBytes[DecodeStateB.length - 1 - DecodeStateB.index];
                    // Only the byte mode adds separatorValue to the table index; the char and key
                    // modes subtract it.
                    int tableValue = tableToUse[currentByte + separatorValue];
                    // Subtracting charKey from the table entry gives the output char; an entry of
                    // 300 with charKey 223 gives char 77.
                    int mixedValue = tableValue - baseKey;
                    output[DecodeStateB.index] = (char) mixedValue;
                    DecodeStateB.index++;
                }
                return new String(output);
            }
            if (charsFirst) {
                DecodeStateB.length = charsOrNull.length;
                char[] output = new char[DecodeStateB.length];
                DecodeStateB.index = 0;
                while (DecodeStateB.index < DecodeStateB.length) {
                    int sourceIndex = DecodeStateB.length - 1 - DecodeStateB.index;
                    char sourceChar = charsOrNull[sourceIndex];
                    int baseValue = tableToUse[sourceChar - separatorValue];
                    int mixedValue = baseValue - baseKey;
                    output[DecodeStateB.index] = (char) mixedValue;
                    DecodeStateB.index++;
                }
                return new String(output);
            }
            DecodeStateB.length = keysOrNull.length;
            char[] output = new char[DecodeStateB.length];
            DecodeStateB.index = 0;
            while (DecodeStateB.index < DecodeStateB.length) {
                int keyValue = keysOrNull[DecodeStateB.length - 1 - DecodeStateB.index];
                int baseValue = tableToUse[keyValue - separatorValue];
                int mixedValue = baseValue - baseKey;
                output[DecodeStateB.index] = (char) mixedValue;
                DecodeStateB.index++;
            }
            return new String(output);
        }
    }

    // Rethrows the given throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The unchecked cast lets a checked exception pass through without a throws clause, and
        // the RuntimeException return type lets callers write throw so the compiler sees that the
        // path ends.
        throw (T) thrown;
    }

    /**
     * decryptText reads shortTable only when byteTable is null.
     */
    private static short[] shortTable;
    private static int charKey = 223;
    private static boolean bytesFirst = true;
    private static boolean charsFirst = true;
    private static char[] charTable = {};
    /**
     * Added to every position argument of decryptText to form the actual table index.
     */
    private static int tableOffset = 1422415289;
    /**
     * Added to encodedLength in decryptText; a sum of -1 means the length is read from the table.
     */
    private static int lengthOffset = 14;
    /**
     * Added to firstChar in decryptText to give the first output char.
     */
    private static int cryptoOffset = -1282317738;
    private static byte[] byteTable = {};
    /**
     * Subtracted from every char in decryptRotated after charDelta is added.
     */
    private static int rotateOffset = 159;

}
