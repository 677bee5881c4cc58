/*
 * Builds the JSON payload that describes the app, the user and the device for a report. buildJson
 * first copies the caller's event object. It then adds entries whose keys are produced at run time
 * by the two static decoders, decodePaired and decodeIndexed, from class-level tables. Each
 * decoder holds a shared lock (CipherState.lock or ByteDecodeState.lock), so concurrent calls
 * cannot interleave on the shared tables or on the ByteDecodeState index and length fields. Values
 * come from the AppSettings and start time given to the constructor, from Build and the time zone,
 * and from helper classes that write ids, network, connection, screen and locale data straight
 * into the result.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;

import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Context, settings and start time are stored at construction and read later by buildJson;
 * getSettings also returns the settings.
 */
public class DeviceInfoCollector {
    /**
     * Counters kept modulo 128; buildJson and getSettings update them, and only their parity
     * decides the branch taken in getSettings.
     */
    private static int stateValue = 1;
    private static int stateSeed;
    /**
     * Grid width for decodePaired: char c sits at row c / pairModulus and column c % pairModulus,
     * and pairTable is read at row * pairModulus + column.
     */
    private static char pairModulus = 6;
    private static char[] pairTable = {};
    /**
     * These two flags choose decodeIndexed's input: key bytes if useByteSource is set, otherwise
     * the source chars if useCharSource is set, otherwise the int lookup array.
     */
    private static boolean useCharSource = true;
    private static boolean useByteSource = true;
    /**
     * Every indexTable entry is stored raised by indexOffset, which decodeIndexed subtracts; with
     * offset 182, an entry of 200 yields char 18.
     */
    private static int indexOffset = 182;
    private static char[] indexTable = {};
    private Context context;
    private AppSettings settings;
    private long startTime;

    public DeviceInfoCollector(Context context, AppSettings settings, long startTime) {
        this.context = context;
        this.settings = settings;
        this.startTime = startTime;
        new DeviceProbe(context);
    }

    // Decodes a string by reading indices in reverse order and mapping them through the index table
    private static String decodeIndexed(int normalize, String sourceStringUtf8, int[] lookup, String keyStringUtf8) {
        try {
            byte[] keyBytes = keyStringUtf8 != null ? keyStringUtf8.getBytes("") : null;
            char[] sourceData = sourceStringUtf8 != null ? sourceStringUtf8.toCharArray() : null;

            char[] sourceChars;

            // The lock serialises use of the static ByteDecodeState.index and length, which every
            // branch below rewrites.
            synchronized (ByteDecodeState.lock) {
                char[] buffer99 = indexTable;
                int buff1 = indexOffset;

                if (useByteSource) {
                    // Output length equals the key's byte count, and output position i reads key
                    // byte length-1-i; for a 3-byte key, output[0] comes from keyBytes[2].
                    sourceChars = new char[ByteDecodeState.length = keyBytes.length];
                    ByteDecodeState.index = 0;
                    while (ByteDecodeState.index < ByteDecodeState.length) {
                        int keyIndex = ByteDecodeState.length - ByteDecodeState.index;
                        int keyByte = keyBytes[keyIndex - 1];  // Byte value (-128 to 127)
                        // Java bytes are signed (-128 to 127), so normalize is added to shift them
                        // into table range; a byte of -3 with normalize 126 reads indexTable[123].
                        int buff99Index = keyByte + normalize;
                        char buff99Char = buffer99[buff99Index];
                        int decodedChar = buff99Char - buff1;
                        sourceChars[ByteDecodeState.index] = (char) decodedChar;
                        ByteDecodeState.index += 1;
                    }
                    return new String(sourceChars);
                } else if (useCharSource) {
                    // The char path also reads its input backwards, but it subtracts normalize
                    // from each char instead of adding it.
                    sourceChars = new char[ByteDecodeState.length = sourceData.length];
                    ByteDecodeState.index = 0;
                    while (ByteDecodeState.index < ByteDecodeState.length) {
                        int keyIndex = ByteDecodeState.length - ByteDecodeState.index;
                        char characterFromSource = sourceData[keyIndex - 1];
                        int decodedCharValue = buffer99[characterFromSource - normalize];
                        char finalDecodedChar = (char) (decodedCharValue - buff1);
                        sourceChars[ByteDecodeState.index] = finalDecodedChar;
                        ByteDecodeState.index++;
                    }
                    return new String(sourceChars);
                }

                // Fallback path used when neither source flag is set: the int lookup array is
                // walked the same reversed way.
                sourceChars = new char[ByteDecodeState.length = lookup.length];
                ByteDecodeState.index = 0;
                while (ByteDecodeState.index < ByteDecodeState.length) {
                    int keyIndex = ByteDecodeState.length - ByteDecodeState.index;
                    int keyByte = lookup[keyIndex - 1];
                    char decodedByte = buffer99[keyByte - normalize];
                    char finalDecodedChar = (char) (decodedByte - buff1);
                    sourceChars[ByteDecodeState.index] = finalDecodedChar;
                    ByteDecodeState.index++;
                }

                return new String(sourceChars);
            }
        } catch (Throwable throwable) {
            // rethrow lets any Throwable, including checked encoding errors, leave this method
            // without a throws clause.
            throw rethrow(throwable);
        }
    }

    // Decodes a string processed in character pairs against the pair table
    private static String decodePaired(int length, byte shiftValue, String str) {
        char[] buffer = str != null ? str.toCharArray() : null;
        char[] lookupTable;
        int shiftedLength;
        String result;

        synchronized (CipherState.lock) {
            lookupTable = pairTable;
            shiftedLength = pairModulus;
            // The output size comes from length, not from str, so str needs at least length chars.
            int totalLength = length;
            char[] decodedChars = new char[totalLength];

            // For odd lengths, the last char is only shifted by shiftValue and the pairs cover the
            // rest; length 5 shifts index 4 and pairs 0-1 and 2-3.
            if (totalLength % 2 != 0) {
                totalLength--;
                char charValue = buffer[totalLength];
                int adjustedChar = charValue - shiftValue;
                decodedChars[totalLength] = (char) adjustedChar;
            }

            if (totalLength > 1) {
                // Process pairs of characters
                for (int i = 0; i < totalLength; i += 2) {
                    int row1, col1, row2, col2;
                    char firstChar = buffer[i];
                    char secondChar = buffer[i + 1];

                    // Equal chars in a pair cannot be placed in the grid as two cells, so both are
                    // only shifted.
                    if (firstChar == secondChar) {
                        decodedChars[i] = (char) (firstChar - shiftValue);
                        decodedChars[i + 1] = (char) (secondChar - shiftValue);
                    } else {
                        // Extract rows and columns
                        row1 = firstChar / shiftedLength;
                        col1 = firstChar % shiftedLength;
                        row2 = secondChar / shiftedLength;
                        col2 = secondChar % shiftedLength;

                        // Same column: each char moves up one row, wrapping around; with modulus
                        // 6, chars 7 and 13 (rows 1 and 2, column 1) become rows 0 and 1, so
                        // positions 1 and 7 are read.
                        if (col1 == col2) {
                            row1 = (row1 + shiftedLength - 1) % shiftedLength;
                            row2 = (row2 + shiftedLength - 1) % shiftedLength;
                            int pos1 = row1 * shiftedLength + col1;
                            int pos2 = row2 * shiftedLength + col2;
                            decodedChars[i] = lookupTable[pos1];
                            decodedChars[i + 1] = lookupTable[pos2];
                        } else if (row1 == row2) {
                            col1 = (col1 + shiftedLength - 1) % shiftedLength;
                            col2 = (col2 + shiftedLength - 1) % shiftedLength;
                            int pos1 = row1 * shiftedLength + col1;
                            int pos2 = row2 * shiftedLength + col2;
                            decodedChars[i] = lookupTable[pos1];
                            decodedChars[i + 1] = lookupTable[pos2];
                        } else {
                            int pos1 = row1 * shiftedLength + col2;
                            int pos2 = row2 * shiftedLength + col1;
                            decodedChars[i] = lookupTable[pos1];
                            decodedChars[i + 1] = lookupTable[pos2];
                        }
                    }
                }
            }

            result = new String(decodedChars);
            return result;
        }
    }


    /**
     * Returns a new object built from event plus the app key, the user id and, when withDeviceInfo
     * is set, device, app and network details; withConnectionDetails is only forwarded to
     * ExtraInfo.addConnectionInfo.
     */
    public JSONObject buildJson(JSONObject event, boolean autoReportEnabled, boolean withDeviceInfo, boolean withConnectionDetails) throws JSONException {
        // A null event becomes an empty object, so the copy below always has input.
        if (event == null) {
            event = new JSONObject();
            int i = stateSeed + 69;
            stateValue = i % 128;
            int c = i % 2;
        }
        // Entries are added to the object returned by JsonArrayHelper.copy, not to event itself.
        JSONObject result = JsonArrayHelper.copy(event);
        // Decoder arguments are computed from framework calls; View.resolveSize(0, 0) returns 0,
        // so this key is decoded with length 6.
        result.put(decodePaired(6 - View.resolveSize(0, 0), (byte) (81 - (ViewConfiguration.getDoubleTapTimeout() >> 16)), "").intern(),
                settings.getAppKey());
        String uid = settings.getUserId();
        // The user id is only added when it is non-null and non-empty.
        if (!TextUtils.isEmpty(uid)) {
            float scrollFriction = ViewConfiguration.getScrollFriction();
            // Scroll friction is positive, so the sign term is 1 and the key length is 4.
            result.put(decodePaired(5 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                    (byte) (88 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)), "").intern(), uid);
        }
        // Without withDeviceInfo, the result holds only the copied event, the app key and the
        // optional user id.
        if (withDeviceInfo) {
            int i = stateSeed;
            int i1 = i + 59;
            stateValue = i1 % 128;
            int c = i1 % 2;
            // The start time is only recorded when it is positive; 0 or a negative value leaves
            // the key out.
            if (startTime > 0) {
                i += 123;
                stateValue = i % 128;
                int P = i % 2;
                int keyLength = 4 - ExpandableListView.getPackedPositionType(0L);
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                result.put(decodePaired(keyLength,
                        (byte) (1 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)), "").intern(),
                        startTime);
            }
            result.put(decodePaired(5 - Color.alpha(0), (byte) (117 - TextUtils.getCapsMode("", 0, 0)), "").intern(),
                    settings.getPackageName());
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            result.put(decodeIndexed(126 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1), null, null, "").intern(),
                    settings.getLocale());
            result.put(decodeIndexed(TextUtils.indexOf("", "") + 127, null, null, "").intern(),
                    settings.getCarrier());
            result.put(decodePaired(2 - TextUtils.getOffsetAfter("", 0), (byte) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 105), "").intern(),
                    settings.getAppId());
            // The time zone value is the raw offset in hours and ignores daylight saving; UTC+5:30
            // gives 19800000 / 3600000.0 = 5.5.
            result.put(decodeIndexed((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 127, null, null, "").intern(),
                    (Calendar.getInstance().getTimeZone().getRawOffset() / 3600000.0D));
            result.put(decodeIndexed(127 - View.resolveSize(0, 0), null, null, "").intern(),
                    IronSourceAdQuality.getSDKVersion());
            result.put(decodeIndexed(126 - TextUtils.indexOf("", '0', 0, 0), null, null, "").intern(),
                    DeviceIds.getAdvertisingId());
            result.put(decodeIndexed(127 - TextUtils.getTrimmedLength(""), null, null, "").intern(),
                    Build.MODEL);
            result.put(decodeIndexed(TextUtils.indexOf("", '0', 0) + 128, null, null, "").intern(),
                    Build.MANUFACTURER);
            // Both the key and the value of this entry are decoded strings.
            result.put(decodePaired((ViewConfiguration.getJumpTapTimeout() >> 16) + 8, (byte) (TextUtils.lastIndexOf("", '0') + 83), "").intern(),
                    decodePaired((ViewConfiguration.getScrollDefaultDelay() >> 16) + 7, (byte) (38 - View.combineMeasuredStates(0, 0)), "").intern());
            // Color.rgb(0, 0, 0) is 0xFF000000, which is -16777216, so the length argument works
            // out to 127.
            result.put(decodeIndexed(-16777089 - Color.rgb(0, 0, 0), null, null, "").intern(),
                    ExtraInfo.getInstallInfo());
            // These helpers write their own entries directly into result, after the fields above.
            DeviceIds.addIdsTo(context, result);
            ExtraInfo.addNetworkInfo(context, result);
            ExtraInfo.addConnectionInfo(context, result, withConnectionDetails);
            ExtraInfo.addDeviceFlags(result);
            ExtraInfo.addAppFlags(result);
            result.put(decodePaired(4 - View.MeasureSpec.makeMeasureSpec(0, 0), (byte) (View.resolveSize(0, 0) + 12), "").intern(),
                    autoReportEnabled);
            ExtraInfo.addScreenInfo(context, result);
            ExtraInfo.addLocaleInfo(result);
            // Extra JSON from the settings is attached only if it parses and is non-empty; a parse
            // failure is logged, and result is still returned with everything added so far.
            try {
                JSONObject extra = new JSONObject(settings.getExtraJson());
                if (extra.length() > 0) {
                    result.putOpt(decodePaired(4 - (ViewConfiguration.getScrollBarFadeDuration() >> 16), (byte) (ExpandableListView.getPackedPositionType(0L) + 18), "").intern(), extra);
                }
            } catch (Exception e) {
                AdQualityLogger.logErrorDetailed(decodePaired(KeyEvent.normalizeMetaState(0) + 25, (byte) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 47), "").intern(),
                        decodePaired(View.resolveSizeAndState(0, 0, 0) + 36, (byte) (106 - View.resolveSize(0, 0)), "").intern(), e);
            }
        }
        return result;
    }


    /**
     * Returns the settings when the updated counter is even. stateSeed 0 gives 71, then 86, which
     * is even, so settings is returned and stateSeed becomes 86. stateSeed is only set from such
     * even values in this class, so each call takes the return branch.
     */
    public final AppSettings getSettings() {
        int i = stateSeed + 71;
        int i2 = stateValue = i % 128;
        int c = i % 2;
        int next = i2 + 15;
        stateSeed = next % 128;
        if (next % 2 == 0) {
            return this.settings;
        }
        super.hashCode();
        throw null;
    }

    /**
     * Type erasure removes the cast to T, so any Throwable is rethrown unchecked. The
     * RuntimeException return type lets callers write throw rethrow(t).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
