/*
 * Wraps a TrackingCallback so that each lifecycle event passes through one pipeline. The pipeline
 * adds session and metadata entries to the JSON payload, logs the event under a decoded name, and
 * then forwards it to the installed delegate, or to a do-nothing default when none is set.
 * Subclasses supply serialize, which fills the session entry only when the payload lacks it. Event
 * names come from two static decoders whose working state lives in CryptoState and SeedTables and
 * is guarded by their locks. The phase counters are static, so every tracker instance reads and
 * writes the same pair.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class AbstractEventTracker<K, T> implements TrackingCallback<K, T> {
    /**
     * Null until setDelegate is called, and null again if setDelegate is passed null; getDelegate
     * then substitutes defaultDelegate.
     */
    private TrackingCallback<K, T> delegate;
    /**
     * Every method is empty, so forwarding an event never needs a null check.
     */
    private TrackingCallback<K, T> defaultDelegate = new TrackingCallback<K, T>() {
        @Override
        public void onAttach(JSONObject json, K info, T delegateInfo) {}

        @Override
        public void onAttach(JSONObject json, K info, Object hint, T delegateInfo) {}

        @Override
        public void onVisible(JSONObject json, K info, T delegateInfo) {}

        @Override
        public void onVisible(JSONObject json, K info, Object hint, T delegateInfo) {}

        @Override
        public void onChange(JSONObject json, K info, T delegateInfo) {}

        @Override
        public void onChange(JSONObject json, K info, Object hint, T delegateInfo) {}

        @Override
        public void onDetach(JSONObject json, K info, T delegateInfo) {}

        @Override
        public void onHidden(JSONObject json, K info, T delegateInfo) {}
    };
    /**
     * Each write reduces the counters modulo 128, so they stay in 0..127.
     */
    private static int phaseA;

    private static int phaseB = 1;

    private static short[] shortTable;

    /**
     * Keys for the decoders: decodeSeed feeds decodeString, decodeKeyA offsets the first decoded
     * character, decodeOffset is added to the requested length, and decodeKeyB offsets the table
     * index.
     */
    private static long decodeSeed = -5301161334965916834L;
    private static int decodeKeyA = -1078679604;
    private static int decodeOffset = 73;
    private static int decodeKeyB = -1263433289;


    /**
     * Because this array is non-null, decodeChars reads from it rather than from shortTable.
     */
    private static byte[] byteTable = {};

    // Decodes a string from the static byte or short table.
    private static String decodeChars(int keyB, int offset, byte keyByte, short keyShort, int keyA) {
        String result;
        // The decoder's cursor and running character are static fields in CryptoState, so holding
        // the lock keeps concurrent decodes from sharing them.
        synchronized (CryptoState.lock) {
            StringBuilder builder = new StringBuilder();
            int base = decodeOffset;
            // For example, onVisible passes an offset of -60 when its shifted timeout is 0, which
            // gives a length of -60 + 73 = 13.
            int length = offset + base;
            // A computed length of -1 is a sentinel meaning the real length is stored in the table
            // at index decodeKeyB + keyB.
            boolean lengthFromTable = length == -1;
            if (lengthFromTable) {
                byte[] bytes = byteTable;
                if (bytes != null) {
                    length = (byte) (bytes[decodeKeyB + keyB] + base);
                } else {
                    length = (short) (shortTable[decodeKeyB + keyB] + base);
                }
            }
            if (length > 0) {
                // The cursor starts at the last entry and moves backward. The first character does
                // not come from the table, so length - 1 entries are read, ending at decodeKeyB +
                // keyB, or one past it when that slot held the length.
                CryptoState.position = keyB + length - 2 + decodeKeyB + (lengthFromTable ? 1 : 0);
                CryptoState.key = keyByte;
                // The first character is keyA plus decodeKeyA, so it depends only on the
                // arguments.
                CryptoState.current = (char) (keyA + decodeKeyA);
                builder.append(CryptoState.current);
                CryptoState.previous = CryptoState.current;
                CryptoState.count = 1;
                while (CryptoState.count < length) {
                    byte[] bytes = byteTable;
                    if (bytes != null) {
                        byte value = bytes[CryptoState.position--];
                        // Each later character is the previous one plus the narrowed (entry +
                        // keyShort) XOR key, so a wrong entry shifts every character after it.
                        CryptoState.current = (char) (CryptoState.previous + ((byte) (value + keyShort) ^ CryptoState.key));
                    } else {
                        short value = shortTable[CryptoState.position--];
                        CryptoState.current = (char) (CryptoState.previous + ((short) (value + keyShort) ^ CryptoState.key));
                    }
                    builder.append(CryptoState.current);
                    CryptoState.previous = CryptoState.current;
                    CryptoState.count++;
                }
            }
            result = builder.toString();
        }
        return result;
    }

    // Decodes a string whose first four characters serve as the XOR key.
    private static String decodeString(String from, int checksum) {
        char[] chars = from != null ? from.toCharArray() : null;
        String result;
        synchronized (SeedTables.lock) {
            // SeedTables.transform runs first, and the XOR pass below is applied to its output.
            char[] decodedChars = SeedTables.transform(decodeSeed, chars, checksum);
            int paddingLen = 4;
            SeedTables.position = paddingLen;
            while (SeedTables.position < decodedChars.length) {
                SeedTables.counter = SeedTables.position - paddingLen;
                // From index 4 onward, each char is XORed with one of the first four chars,
                // cycling by position % 4, and with counter times decodeSeed narrowed to char. For
                // example, position 6 uses char 2 and counter 2. The four key chars are left out
                // of the result.
                decodedChars[SeedTables.position] = (char) (int) (decodedChars[SeedTables.position] ^ decodedChars[SeedTables.position % paddingLen] ^ SeedTables.counter * decodeSeed);
                SeedTables.position++;
            }
            result = new String(decodedChars, paddingLen, decodedChars.length - paddingLen);
        }
        return result;
    }

    private TrackingCallback<K, T> getDelegate() {
        int current = phaseA;
        int next = current + 99;
        phaseB = next % 128;
        if (next % 2 == 0) {
            ((AbstractEventTracker<?, ?>) null).superHashCode();
            throw null;
        }
        // Callers forward every event through this method, so a missing delegate quietly becomes
        // the empty default.
        TrackingCallback<K, T> active = delegate;
        if (active == null) {
            return defaultDelegate;
        }
        current += 27;
        phaseB = current % 128;
        phaseA = (phaseB + 13) % 128;
        return active;
    }

    private JSONObject withDefaults(JSONObject json, T delegateInfo) {
        int next = phaseA + 121;
        phaseB = next % 128;
        try {
            // The session entry is added only when absent, so a caller-supplied value wins and
            // serialize is not called for it.
            boolean hasSession = json.has(StringDecoder.sessionKey);
            if (next % 2 == 0) {
                int trap = 76 / 0;
            }
            if (!hasSession) {
                phaseB = (phaseA + 37) % 128;
                json.put(StringDecoder.sessionKey, serialize(delegateInfo));
                phaseB = (phaseA + 113) % 128;
            }
            // Metadata follows the same rule: an existing entry is kept.
            if (!json.has(StringDecoder.metadataKey)) {
                json.put(StringDecoder.metadataKey, SdkUtils.defaultMetadata());
            }
        } catch (JSONException ex) {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            AdQualityLogger.logErrorDetailed(decodeString("",
                    1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)).intern(),
                    decodeString("",
                    View.MeasureSpec.makeMeasureSpec(0, 0)).intern(), ex);
        }
        // This is the same object that was passed in, mutated in place; callers reassign json only
        // for clarity.
        return json;
    }

    /**
     * The returned string is stored under StringDecoder.sessionKey when the payload lacks that
     * key.
     */
    protected abstract String serialize(T delegateInfo);

    private void logEvent(String eventName, JSONObject json) {
        // Logs the tracker's runtime class name joined to the event name, along with the full
        // payload.
        AdQualityLogger.logDebugWithObject(decodeString("", ViewConfiguration.getKeyRepeatTimeout() >> 16).intern(),
                getClass().getName() + decodeString("", AndroidCharacter.getMirror('0') - 48).intern() + eventName, json);
        int next = phaseA + 91;
        phaseB = next % 128;
        if (next % 2 != 0) {
            return;
        }
        int trap = 8 / 0;
    }

    public final void setDelegate(TrackingCallback<K, T> delegate) {
        int next = phaseA + 49;
        phaseB = next % 128;
        // Replaces any earlier delegate; later events go to the new one.
        this.delegate = delegate;
        if (next % 2 == 0) {
            ((AbstractEventTracker<?, ?>) null).superHashCode();
            throw null;
        }
    }

    @Override
    public final void onAttach(JSONObject json, K info, T delegateInfo) {
        phaseA = (phaseB + 83) % 128;
        // Defaults are added before logging, so both the log and the delegate see the completed
        // payload.
        json = withDefaults(json, delegateInfo);
        logEvent(decodeString("", Color.green(0)).intern(), json);
        getDelegate().onAttach(json, info, delegateInfo);
        phaseB = (phaseA + 81) % 128;
    }

    @Override
    public final void onAttach(JSONObject json, K info, Object hint, T delegateInfo) {
        phaseB = (phaseA + 5) % 128;
        json = withDefaults(json, delegateInfo);
        logEvent(decodeString("", View.resolveSizeAndState(0, 0, 0)).intern(), json);
        getDelegate().onAttach(json, info, hint, delegateInfo);
        int next = phaseB + 39;
        phaseA = next % 128;
        if (next % 2 != 0) {
            ((AbstractEventTracker<?, ?>) null).superHashCode();
            throw null;
        }
    }

    @Override
    public void onVisible(JSONObject json, K info, T delegateInfo) {
        phaseB = (phaseA + 43) % 128;
        json = withDefaults(json, delegateInfo);
        float complexToFloat = TypedValue.complexToFloat(0);
        // complexToFloat(0) is 0, so the sign term is 0 and start is 1263433289, which decodeKeyB
        // cancels to table index 0.
        int start = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 1263433289;
        int length = (ViewConfiguration.getDoubleTapTimeout() >> 16) - 60;
        long threadTime = SystemClock.currentThreadTimeMillis();
        logEvent(decodeChars(start, length, (byte) (1 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1)),
                (short) (71 - AndroidCharacter.getMirror('0')), (ViewConfiguration.getTapTimeout() >> 16) + 1078679669)
                .intern(), json);
        getDelegate().onVisible(json, info, delegateInfo);
        phaseB = (phaseA + 65) % 128;
    }

    @Override
    public final void onVisible(JSONObject json, K info, Object hint, T delegateInfo) {
        phaseB = (phaseA + 79) % 128;
        json = withDefaults(json, delegateInfo);
        int start = 1263433301 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
        float complexToFloat = TypedValue.complexToFloat(0);
        // The sign term is 0 here as well, so the length is -54 + 73 = 19.
        int length = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) - 54;
        byte key = (byte) KeyEvent.keyCodeFromString("");
        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
        logEvent(decodeChars(start, length, key, (short) (-91 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)),
                Drawable.resolveOpacity(0, 0) + 1078679669).intern(), json);
        getDelegate().onVisible(json, info, hint, delegateInfo);
        phaseB = (phaseA + 105) % 128;
    }

    @Override
    public final void onChange(JSONObject json, K info, T delegateInfo) {
        phaseA = (phaseB + 117) % 128;
        json = withDefaults(json, delegateInfo);
        int start = 1263433318 - ImageFormat.getBitsPerPixel(0);
        int length = TextUtils.lastIndexOf("", '0', 0, 0) - 63;
        byte key = (byte) View.resolveSizeAndState(0, 0, 0);
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        logEvent(decodeChars(start, length, key, (short) (83 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)),
                ImageFormat.getBitsPerPixel(0) + 1078679670).intern(), json);
        getDelegate().onChange(json, info, delegateInfo);
        phaseB = (phaseA + 45) % 128;
    }

    @Override
    public final void onChange(JSONObject json, K info, Object hint, T delegateInfo) {
        int next = phaseA + 113;
        phaseB = next % 128;
        int defaultSize;
        // Both branches add the same defaults; only the size argument passed to getDefaultSize
        // differs.
        if (next % 2 == 0) {
            json = withDefaults(json, delegateInfo);
            defaultSize = View.getDefaultSize(0, 1);
        } else {
            json = withDefaults(json, delegateInfo);
            defaultSize = View.getDefaultSize(0, 0);
        }
        logEvent(decodeString("", defaultSize).intern(), json);
        getDelegate().onChange(json, info, hint, delegateInfo);
    }

    @Override
    public void onDetach(JSONObject json, K info, T delegateInfo) {
        phaseA = (phaseB + 119) % 128;
        json = withDefaults(json, delegateInfo);
        logEvent(decodeString("", -1 - ExpandableListView.getPackedPositionChild(0L)).intern(), json);
        getDelegate().onDetach(json, info, delegateInfo);
        phaseA = (phaseB + 101) % 128;
    }

    @Override
    public final void onHidden(JSONObject json, K info, T delegateInfo) {
        phaseA = (phaseB + 83) % 128;
        json = withDefaults(json, delegateInfo);
        int start = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 1263433327;
        float minVolume = AudioTrack.getMinVolume();
        logEvent(decodeChars(start, -59 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), (byte) TextUtils.indexOf("", "", 0),
                (short) (ImageFormat.getBitsPerPixel(0) + 71), 1078679722 - Color.green(0)).intern(), json);
        getDelegate().onHidden(json, info, delegateInfo);
        phaseA = (phaseB + 57) % 128;
    }

    /**
     * Returns Object's hashCode, skipping any override in a subclass.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
