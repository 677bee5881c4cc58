/*
 * Entry points through which scripts read SDK state and send data back. They read the SDK version
 * and config values from ConfigManager, the current activity, the last touch from OverlayManager,
 * and payload fields from the ScriptContext. In the other direction, they append session values,
 * log notices, store JSON in the context and post listener callbacks. Most methods fetch one value
 * and return it, and the factory methods return a new bridge object on each call. Two static
 * counters, updated by nearly every method, are shared without locking, and decodeString works in
 * PairCipher's static fields under its lock.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;
import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;

import java.util.List;

import org.json.JSONObject;

public final class SdkInfoBridge extends BaseBridge {

    /**
     * alphabet is the substitution grid, read row by row with alphabetSize columns; decodeString
     * looks up cells as row * alphabetSize + column.
     */
    private static char[] alphabet = {};
    private static char alphabetSize = 4;

    // Counters that drive the opaque branches below.
    private static int guardIndex = 1;

    /**
     * guardCounter is paired with guardIndex: each method sets one of them from the other plus an
     * odd constant, modulo 128.
     */
    private static int guardCounter;


    public static String getSdkVersion() {
        int counter = guardCounter + 59;
        guardIndex = counter % 128;
        String sdkVersion = IronSourceAdQuality.getSDKVersion();
        int next = guardIndex + 39;
        guardCounter = next % 128;
        return sdkVersion;
    }

    /**
     * Returns the config JSON held by the ConfigManager singleton as is, with no copy made in this
     * method.
     */
    public static JSONObject getConfigJson() {
        int counter = guardCounter + 103;
        guardIndex = counter % 128;
        if (counter % 2 == 0) {
            ConfigManager.getInstance().getConfigJson();
            throw null;
        }
        JSONObject config = ConfigManager.getInstance().getConfigJson();
        int next = guardCounter + 19;
        guardIndex = next % 128;
        return config;
    }

    /**
     * Reads the sample rate from the ConfigManager singleton.
     */
    public static double getSampleRate() {
        int counter = guardCounter + 39;
        guardIndex = counter % 128;
        double sampleRate = ConfigManager.getInstance().getSampleRate();
        int next = guardCounter + 15;
        guardIndex = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return sampleRate;
    }

    /**
     * Returns the class name stored in the context's class metadata.
     */
    public static String getConfigName(ScriptContext scriptContext) {
        int counter = guardCounter + 75;
        guardIndex = counter % 128;
        boolean faulty = counter % 2 == 0;
        if (faulty) {
            scriptContext.getClassMetadata().getClassName();
            ((SdkInfoBridge) null).superHashCode();
            throw null;
        }
        return scriptContext.getClassMetadata().getClassName();
    }

    /**
     * Reports ConfigManager's enabled flag; isReady reads the readiness flag separately.
     */
    public static boolean isEnabled() {
        int counter = guardIndex + 105;
        guardCounter = counter % 128;
        if (counter % 2 != 0) {
            ConfigManager.getInstance().isEnabled();
            throw null;
        }
        return ConfigManager.getInstance().isEnabled();
    }

    public static boolean isReady() {
        int counter = guardIndex + 41;
        guardCounter = counter % 128;
        boolean ready = ConfigManager.getInstance().isReady();
        int next = guardIndex + 27;
        guardCounter = next % 128;
        if (next % 2 != 0) {
            ((SdkInfoBridge) null).superHashCode();
            throw null;
        }
        return ready;
    }

    /**
     * The factory methods from here on build a new object on each call and keep no reference to
     * it.
     */
    public static AuxiliaryBridge createAuxiliaryBridge() {
        AuxiliaryBridge bridge = new AuxiliaryBridge();
        int counter = guardCounter + 37;
        guardIndex = counter % 128;
        return bridge;
    }

    public static RevenueData createBridgeHandler() {
        RevenueData handler = new RevenueData();
        int counter = guardCounter + 63;
        guardIndex = counter % 128;
        if (counter % 2 == 0) {
            ((SdkInfoBridge) null).superHashCode();
            throw null;
        }
        return handler;
    }

    public static PayloadBridge createPayloadBridge() {
        PayloadBridge bridge = new PayloadBridge();
        int counter = guardCounter + 45;
        guardIndex = counter % 128;
        if (counter % 2 == 0) {
            ((SdkInfoBridge) null).superHashCode();
            throw null;
        }
        return bridge;
    }

    public static ProfileDataStore createProfileDataStore() {
        ProfileDataStore store = new ProfileDataStore();
        int counter = guardIndex + 45;
        guardCounter = counter % 128;
        if (counter % 2 != 0) {
            ((SdkInfoBridge) null).superHashCode();
            throw null;
        }
        return store;
    }

    /**
     * Appends every argument after the name at args[0] to the current session under that name.
     * When SessionHolder has no session, the values are dropped and null is still returned.
     */
    public final Object dispatchCallback(List<Object> args) {
        int counter = guardCounter + 51;
        guardIndex = counter % 128;
        String name = getArg(args, 0, String.class);
        List<Object> values = getSublist(args, 1);
        SessionData session = SessionHolder.getInstance().getSession();
        if (session != null) {
            int next = guardCounter + 111;
            guardIndex = next % 128;
            boolean faulty = next % 2 == 0;
            session.addValues(name, values);
            if (faulty) {
                ((SdkInfoBridge) null).superHashCode();
                throw null;
            }
        }

        return null;
    }

    /**
     * Wraps the script function at args[0] with the given scope and context in a ListenerCallback
     * and hands it to scriptContext.post instead of calling it here. A null function is ignored.
     */
    public final Object addListener(ScriptContext scriptContext, List<Object> args, Scope scope) {
        int counter = guardCounter + 57;
        guardIndex = counter % 128;
        ScriptFunction option = getArg(args, 0, ScriptFunction.class);
        if (option != null) {
            scriptContext.post(new ListenerCallback(option, scope, scriptContext));
            int next = guardCounter + 119;
            guardIndex = next % 128;
        }

        return null;
    }

    /**
     * Returns whatever activity the ActivityRegistry singleton currently holds.
     */
    public static Activity getCurrentActivity() {
        int counter = guardCounter + 85;
        guardIndex = counter % 128;
        Activity activity = ActivityRegistry.getInstance().getActivity();
        int next = guardIndex + 13;
        guardCounter = next % 128;
        return activity;
    }

    // Decodes an obfuscated string with a pair substitution table.
    private static String decodeString(int length, byte offset, String encoded) {
        char[] input = encoded != null ? encoded.toCharArray() : null;
        String decoded;
        // PairCipher's static fields act as the loop registers, so this lock keeps concurrent
        // decodes from corrupting each other's state.
        synchronized (PairCipher.LOCK) {
            char[] table = alphabet;
            char size = alphabetSize;
            char[] output = new char[length];
            // With an odd length, the last char is decoded alone by subtracting offset, and the
            // even prefix is decoded in pairs. For example, length 5 shifts index 4, then decodes
            // pairs 0-1 and 2-3.
            if (length % 2 != 0) {
                length--;
                output[length] = (char) (input[length] - offset);
            }
            if (length > 1) {
                PairCipher.index = 0;
                while (PairCipher.index < length) {
                    PairCipher.first = input[PairCipher.index];
                    PairCipher.second = input[PairCipher.index + 1];
                    // A pair of equal chars is not looked up in the grid; each char is just
                    // shifted down by offset.
                    if (PairCipher.first == PairCipher.second) {
                        output[PairCipher.index] = (char) (PairCipher.first - offset);
                        output[PairCipher.index + 1] = (char) (PairCipher.second - offset);
                    } else {
                        PairCipher.firstRow = PairCipher.first / size;
                        PairCipher.firstColumn = PairCipher.first % size;
                        PairCipher.secondRow = PairCipher.second / size;
                        PairCipher.secondColumn = PairCipher.second % size;
                        // Same column: each char is replaced by the grid cell one row up, wrapping
                        // around. With size 4, row 0 becomes row 3.
                        if (PairCipher.firstColumn == PairCipher.secondColumn) {
                            PairCipher.firstRow = (PairCipher.firstRow + size - 1) % size;
                            PairCipher.secondRow = (PairCipher.secondRow + size - 1) % size;
                            int firstIndex = PairCipher.firstRow * size + PairCipher.firstColumn;
                            int secondIndex = PairCipher.secondRow * size + PairCipher.secondColumn;
                            output[PairCipher.index] = table[firstIndex];
                            output[PairCipher.index + 1] = table[secondIndex];
                        } else if (PairCipher.firstRow == PairCipher.secondRow) {
                            PairCipher.firstColumn = (PairCipher.firstColumn + size - 1) % size;
                            PairCipher.secondColumn = (PairCipher.secondColumn + size - 1) % size;
                            int firstIndex = PairCipher.firstRow * size + PairCipher.firstColumn;
                            int secondIndex = PairCipher.secondRow * size + PairCipher.secondColumn;
                            output[PairCipher.index] = table[firstIndex];
                            output[PairCipher.index + 1] = table[secondIndex];
                        } else {
                            int firstIndex = PairCipher.firstRow * size + PairCipher.secondColumn;
                            int secondIndex = PairCipher.secondRow * size + PairCipher.firstColumn;
                            output[PairCipher.index] = table[firstIndex];
                            output[PairCipher.index + 1] = table[secondIndex];
                        }
                    }
                    PairCipher.index += 2;
                }
            }
            decoded = new String(output);
        }
        return decoded;
    }

    /**
     * Logs a notice taken from the script arguments under a tag built by decodeString, then
     * returns null.
     */
    public static Object setStringValue(List<Object> args) {
        int counter = guardCounter + 77;
        guardIndex = counter % 128;
        String tag;
        String message;
        if (counter % 2 != 0) {
            tag = decodeString(MotionEvent.axisFromString("") + 13, (byte) (Drawable.resolveOpacity(0, 0) + 64),
                    "").intern();
            message = getArg(args, 0, String.class);
        } else {
            tag = decodeString(123 << MotionEvent.axisFromString(""), (byte) (32 - Drawable.resolveOpacity(0, 0)),
                    "").intern();
            message = getArg(args, 1, String.class);
        }
        AdQualityLogger.logNotice(tag, message);
        int next = guardCounter + 101;
        guardIndex = next % 128;
        return null;
    }

    /**
     * Stores a JSONObject from the arguments in the script context under a string key and returns
     * null.
     */
    public static Object setPayload(ScriptContext scriptContext, List<Object> args) {
        int counter = guardCounter + 67;
        guardIndex = counter % 128;
        String key;
        JSONObject value;
        if (counter % 2 == 0) {
            key = getArg(args, 1, String.class);
            value = getArg(args, 0, JSONObject.class);
        } else {
            key = getArg(args, 0, String.class);
            value = getArg(args, 1, JSONObject.class);
        }
        scriptContext.put(key, value);
        int next = guardIndex + 113;
        guardCounter = next % 128;
        return null;
    }

    /**
     * Fetches the last-touch state from the OverlayManager singleton for getDeviceJson and
     * getDeviceTimestamp.
     */
    private static LastTouch getLastTouch() {
        int counter = guardIndex + 119;
        guardCounter = counter % 128;
        LastTouch info;
        if (counter % 2 != 0) {
            info = OverlayManager.getInstance().getState();
            int fault = 98 / 0;
        } else {
            info = OverlayManager.getInstance().getState();
        }
        int next = guardIndex + 63;
        guardCounter = next % 128;
        if (next % 2 == 0) {
            return info;
        }
        int fault = 73 / 0;
        return info;
    }

    /**
     * Packs the last touch's x, y, down time and event time into a report through
     * JsonArrayHelper.buildReport.
     */
    public static JSONObject getDeviceJson() {
        int counter = guardIndex + 33;
        guardCounter = counter % 128;
        LastTouch info = getLastTouch();
        JSONObject report = JsonArrayHelper.buildReport(info.getTouchX(), info.getTouchY(), info.getDownMillis(), info.getEventMillis());
        int next = guardIndex + 3;
        guardCounter = next % 128;
        return report;
    }

    /**
     * Returns only the down time of the last touch, without building the full report.
     */
    public static long getDeviceTimestamp() {
        int counter = guardCounter + 25;
        guardIndex = counter % 128;
        long timestamp = getLastTouch().getDownMillis();
        int next = guardCounter + 83;
        guardIndex = next % 128;
        if (next % 2 == 0) {
            ((SdkInfoBridge) null).superHashCode();
            throw null;
        }
        return timestamp;
    }

    /**
     * Returns SecureUtils.getCalendarTimeMillis(), while ReceiverBridge.getUptime reads
     * getElapsedRealtime(), so scripts can reach both clocks.
     */
    public static long getTimestamp() {
        int counter = guardCounter + 29;
        guardIndex = counter % 128;
        long timestamp = SecureUtils.getCalendarTimeMillis();
        int next = guardIndex + 27;
        guardCounter = next % 128;
        if (next % 2 == 0) {
            return timestamp;
        }
        int fault = 59 / 0;
        return timestamp;
    }

    /**
     * Converts the integer ad type from the arguments to its ISAdQualityAdType constant and
     * returns that constant's name in lower case. A null argument fails at intValue().
     */
    public static String getAdTypeName(List<Object> args) {
        int counter = guardCounter + 121;
        guardIndex = counter % 128;
        Integer adType = counter % 2 != 0 ? getArg(args, 0, Integer.class) : getArg(args, 1, Integer.class);
        String name = ISAdQualityAdType.fromInt(adType.intValue()).name().toLowerCase();
        int next = guardCounter + 99;
        guardIndex = next % 128;
        if (next % 2 == 0) {
            ((SdkInfoBridge) null).superHashCode();
            throw null;
        }
        return name;
    }

    /**
     * Returns the Android Context held by the script context.
     */
    public static Object getContext(ScriptContext scriptContext) {
        int counter = guardCounter + 35;
        guardIndex = counter % 128;
        boolean faulty = counter % 2 == 0;
        Context context = scriptContext.getContext();
        if (faulty) {
            int fault = 88 / 0;
        }
        return context;
    }

    /**
     * Each payload getter from here on calls scriptContext.getPayload() afresh and reads one
     * field, so it reflects whatever payload the context holds at the time of the call.
     */
    public static String getPayloadName(ScriptContext scriptContext) {
        int counter = guardCounter + 119;
        guardIndex = counter % 128;
        String name = scriptContext.getPayload().getName();
        int next = guardIndex + 31;
        guardCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return name;
    }

    public static String getPayloadValue(ScriptContext scriptContext) {
        int counter = guardCounter + 81;
        guardIndex = counter % 128;
        String value = scriptContext.getPayload().getValue();
        int next = guardCounter + 11;
        guardIndex = next % 128;
        if (next % 2 != 0) {
            return value;
        }
        int fault = 68 / 0;
        return value;
    }

    public static String getPayloadId(ScriptContext scriptContext) {
        int counter = guardIndex + 87;
        guardCounter = counter % 128;
        String id = scriptContext.getPayload().getId();
        int next = guardCounter + 49;
        guardIndex = next % 128;
        if (next % 2 == 0) {
            ((SdkInfoBridge) null).superHashCode();
            throw null;
        }
        return id;
    }

    public static String getPayloadKey(ScriptContext scriptContext) {
        int counter = guardIndex + 89;
        guardCounter = counter % 128;
        String key = scriptContext.getPayload().getKey();
        int next = guardIndex + 67;
        guardCounter = next % 128;
        return key;
    }

    /**
     * Returns the context's JSON object, which comes from getJson() and not from the payload
     * object.
     */
    public static JSONObject getJsonPayload(ScriptContext scriptContext) {
        int counter = guardCounter + 105;
        guardIndex = counter % 128;
        boolean faulty = counter % 2 == 0;
        JSONObject json = scriptContext.getJson();
        if (faulty) {
            int fault = 83 / 0;
        }
        return json;
    }

    /**
     * Returns the whole payload object rather than a single field of it.
     */
    public static Object getPayloadObject(ScriptContext scriptContext) {
        int counter = guardCounter + 17;
        guardIndex = counter % 128;
        Object payload = scriptContext.getPayload();
        int next = guardCounter + 75;
        guardIndex = next % 128;
        if (next % 2 == 0) {
            int fault = 4 / 0;
        }
        return payload;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
