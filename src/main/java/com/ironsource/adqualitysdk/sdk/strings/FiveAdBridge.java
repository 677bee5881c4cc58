/*
 * Resolves Five ad SDK classes by name and exposes a fixed set of operations on them as named
 * handlers for the BaseBridge machinery. findClass hashes a requested class name, confirms it
 * against a string rebuilt by decodeLookup or decodeXor, and maps the match through a numeric
 * index to a Class. createHandlers builds a map from rebuilt names to BridgeHandler objects, and
 * each handler casts its arguments and forwards to a static call* wrapper, which forwards to a
 * private getter or setter on FiveAd, FiveAdInterface, FiveAdConfig or FiveAdCustomLayout. Every
 * wrapper and helper rewrites the two shared static counters, and several check the counter's
 * parity before returning.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import android.graphics.Color;
import android.graphics.PointF;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.five_corp.ad.AdActivity;
import com.five_corp.ad.CreativeType;
import com.five_corp.ad.FiveAd;
import com.five_corp.ad.FiveAdConfig;
import com.five_corp.ad.FiveAdCustomLayout;
import com.five_corp.ad.FiveAdFormat;
import com.five_corp.ad.FiveAdInterface;
import com.five_corp.ad.FiveAdInterstitial;
import com.five_corp.ad.FiveAdInterstitialEventListener;
import com.five_corp.ad.FiveAdListener;
import com.five_corp.ad.FiveAdLoadListener;
import com.five_corp.ad.FiveAdState;
import com.five_corp.ad.FiveAdVideoReward;
import com.five_corp.ad.FiveAdVideoRewardEventListener;
import com.five_corp.ad.FiveAdViewEventListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class FiveAdBridge extends BaseBridge {
    /**
     * Mixed into every character by decodeXor; because the XOR is done in long arithmetic and then
     * cast to char, only the low 16 bits of this seed reach the output.
     */
    private static long keySeed = -4254116776243824158L;
    // Rolling counters; their parity selects the trap branches below.
    private static int callCounter = 1;
    /**
     * Both counters are static, so every bridge instance and thread shares them; each update takes
     * the other counter plus a constant modulo 128, so values always stay in 0..127.
     */
    private static int lastCounter = 0;

    public FiveAdBridge(String className) {
        super(className);
    }

    /**
     * Reads the FiveAd singleton between two counter updates; starting from callCounter 1,
     * lastCounter becomes 58 and callCounter becomes (58 + 119) % 128 = 49.
     */
    private static FiveAd getFiveAd() {
        lastCounter = (callCounter + 57) % 128;
        FiveAd fiveAd = FiveAd.getSingleton();
        callCounter = (lastCounter + 119) % 128;
        return fiveAd;
    }

    /**
     * Returns the ad's current listener unchanged; no parity check here, only the two counter
     * updates around the call.
     */
    private static FiveAdListener extractListener(FiveAdInterface fiveAdInterface) {
        lastCounter = (callCounter + 103) % 128;
        FiveAdListener fiveAdListener = fiveAdInterface.getListener();
        callCounter = (lastCounter + 35) % 128;
        return fiveAdListener;
    }

    /**
     * Odd lastCounter calls the getter and then throws NullPointerException through throw null;
     * with callCounter 1 the value is (1 + 119) % 128 = 120, which is even, so the ad parameter is
     * returned.
     */
    private static String extractAdParameter(FiveAdInterface fiveAdInterface) {
        lastCounter = (callCounter + 119) % 128;
        if (lastCounter % 2 != 0) {
            fiveAdInterface.getAdParameter();
            throw null;
        }
        return fiveAdInterface.getAdParameter();
    }

    /**
     * Two parity checks surround the read: an even callCounter before the read or after the second
     * update ends in a NullPointerException, because invoking superHashCode on a null reference
     * throws before its body runs.
     */
    private static String extractFiveAdTag(FiveAdInterface fiveAdInterface) {
        callCounter = (lastCounter + 121) % 128;
        if (callCounter % 2 == 0) {
            fiveAdInterface.getFiveAdTag();
            ((FiveAdBridge) null).superHashCode();
            throw null;
        }
        String fiveAdTag = fiveAdInterface.getFiveAdTag();
        callCounter = (lastCounter + 59) % 128;
        if (callCounter % 2 == 0) {
            ((FiveAdBridge) null).superHashCode();
            throw null;
        }
        return fiveAdTag;
    }

    /**
     * Same pattern as the tag getter, with a single parity check placed before the slot id is
     * read.
     */
    private static String extractSlotId(FiveAdInterface fiveAdInterface) {
        callCounter = (lastCounter + 65) % 128;
        if (callCounter % 2 == 0) {
            fiveAdInterface.getSlotId();
            ((FiveAdBridge) null).superHashCode();
            throw null;
        }
        return fiveAdInterface.getSlotId();
    }

    /**
     * The creative type is read first, then lastCounter is recomputed from callCounter, and only
     * an even result lets it be returned.
     */
    private static CreativeType extractCreativeType(FiveAdInterface fiveAdInterface) {
        callCounter = (lastCounter + 5) % 128;
        CreativeType creativeType = fiveAdInterface.getCreativeType();
        lastCounter = (callCounter + 85) % 128;
        if (lastCounter % 2 != 0) {
            ((FiveAdBridge) null).superHashCode();
            throw null;
        }
        return creativeType;
    }

    /**
     * Reads the public appId field directly; an even callCounter after the update discards it and
     * throws NullPointerException.
     */
    private static String extractAppId(FiveAdConfig fiveAdConfig) {
        callCounter = (lastCounter + 105) % 128;
        String appId = fiveAdConfig.appId;
        if (callCounter % 2 == 0) {
            ((FiveAdBridge) null).superHashCode();
            throw null;
        }
        return appId;
    }

    /**
     * callCounter is overwritten twice from the same lastCounter, so only the second value
     * (lastCounter + 39) decides whether the name is returned.
     */
    private static String extractAdvertiserName(FiveAdCustomLayout fiveAdCustomLayout) {
        callCounter = (lastCounter + 69) % 128;
        String advertiserName = fiveAdCustomLayout.getAdvertiserName();
        callCounter = (lastCounter + 39) % 128;
        if (callCounter % 2 == 0) {
            ((FiveAdBridge) null).superHashCode();
            throw null;
        }
        return advertiserName;
    }

    /**
     * The parity is captured before setListener runs, so even when the later integer division by
     * zero throws ArithmeticException, the new listener has already been installed on the ad.
     */
    private static void applyListener(FiveAdInterface fiveAdInterface, FiveAdListener fiveAdListener) {
        callCounter = (lastCounter + 23) % 128;
        boolean trap = callCounter % 2 == 0;
        fiveAdInterface.setListener(fiveAdListener);
        if (trap) {
            int unused = 4 / 0;
        }
        lastCounter = (callCounter + 65) % 128;
        if (lastCounter % 2 != 0) {
            ((FiveAdBridge) null).superHashCode();
            throw null;
        }
    }

    /**
     * The only setter with no parity check; it installs the load listener and just advances
     * lastCounter twice.
     */
    private static void applyLoadListener(FiveAdInterface fiveAdInterface, FiveAdLoadListener fiveAdLoadListener) {
        lastCounter = (callCounter + 125) % 128;
        fiveAdInterface.setLoadListener(fiveAdLoadListener);
        lastCounter = (callCounter + 3) % 128;
    }

    /**
     * Mirrors applyListener: the view event listener is set first, then the saved parity may
     * trigger a division by zero, and a second check may throw NullPointerException.
     */
    private static void applyViewEventListener(FiveAdInterface fiveAdInterface, FiveAdViewEventListener fiveAdViewEventListener) {
        callCounter = (lastCounter + 47) % 128;
        boolean trap = callCounter % 2 == 0;
        fiveAdInterface.setViewEventListener(fiveAdViewEventListener);
        if (trap) {
            int unused = 74 / 0;
        }
        callCounter = (lastCounter + 83) % 128;
        if (callCounter % 2 == 0) {
            ((FiveAdBridge) null).superHashCode();
            throw null;
        }
    }

    /**
     * Starting from callCounter 1, lastCounter is 104, getFiveAd leaves callCounter at 49, and
     * lastCounter becomes (49 + 73) % 128 = 122, which is even, so the singleton is returned
     * instead of dividing by zero.
     */
    static FiveAd callGetFiveAd() {
        lastCounter = (callCounter + 103) % 128;
        FiveAd fiveAd = getFiveAd();
        lastCounter = (callCounter + 73) % 128;
        if (lastCounter % 2 != 0) {
            int unused = 67 / 0;
        }
        return fiveAd;
    }

    /**
     * The parity test reads callCounter after extractAdParameter has already moved lastCounter, so
     * the helper's update feeds the wrapper's check.
     */
    static String callExtractAdParameter(FiveAdInterface fiveAdInterface) {
        callCounter = (lastCounter + 77) % 128;
        String adParameter = extractAdParameter(fiveAdInterface);
        callCounter = (lastCounter + 1) % 128;
        if (callCounter % 2 == 0) {
            ((FiveAdBridge) null).superHashCode();
            throw null;
        }
        return adParameter;
    }

    /**
     * No check of its own; any exception from applyViewEventListener propagates after the listener
     * may already be set.
     */
    static void callApplyViewEventListener(FiveAdInterface fiveAdInterface, FiveAdViewEventListener fiveAdViewEventListener) {
        lastCounter = (callCounter + 77) % 128;
        applyViewEventListener(fiveAdInterface, fiveAdViewEventListener);
        lastCounter = (callCounter + 69) % 128;
    }

    /**
     * An odd lastCounter still runs extractAdvertiserName once before throwing, so the getter's
     * side effects on the counters happen on both paths.
     */
    static String callExtractAdvertiserName(FiveAdCustomLayout fiveAdCustomLayout) {
        lastCounter = (callCounter + 7) % 128;
        if (lastCounter % 2 != 0) {
            extractAdvertiserName(fiveAdCustomLayout);
            throw null;
        }
        String advertiserName = extractAdvertiserName(fiveAdCustomLayout);
        lastCounter = (callCounter + 73) % 128;
        if (lastCounter % 2 != 0) {
            throw null;
        }
        return advertiserName;
    }

    /**
     * Returns whatever extractFiveAdTag yields and only advances callCounter afterwards.
     */
    static String callExtractFiveAdTag(FiveAdInterface fiveAdInterface) {
        lastCounter = (callCounter + 59) % 128;
        String fiveAdTag = extractFiveAdTag(fiveAdInterface);
        callCounter = (lastCounter + 63) % 128;
        return fiveAdTag;
    }

    /**
     * With lastCounter 0, callCounter becomes 25, which is odd, so the creative type is fetched
     * once and then checked again against (lastCounter + 73).
     */
    static CreativeType callExtractCreativeType(FiveAdInterface fiveAdInterface) {
        callCounter = (lastCounter + 25) % 128;
        if (callCounter % 2 == 0) {
            extractCreativeType(fiveAdInterface);
            throw null;
        }
        CreativeType creativeType = extractCreativeType(fiveAdInterface);
        callCounter = (lastCounter + 73) % 128;
        if (callCounter % 2 == 0) {
            ((FiveAdBridge) null).superHashCode();
            throw null;
        }
        return creativeType;
    }

    /**
     * Forwards to applyListener; a listener set there stays set even if that helper throws.
     */
    static void callApplyListener(FiveAdInterface fiveAdInterface, FiveAdListener fiveAdListener) {
        callCounter = (lastCounter + 45) % 128;
        applyListener(fiveAdInterface, fiveAdListener);
        callCounter = (lastCounter + 83) % 128;
    }

    /**
     * With lastCounter 0, callCounter is 103 (odd), so extractAppId runs; it then sets callCounter
     * to 105, also odd, and the app id is returned.
     */
    static String callExtractAppId(FiveAdConfig fiveAdConfig) {
        callCounter = (lastCounter + 103) % 128;
        if (callCounter % 2 == 0) {
            extractAppId(fiveAdConfig);
            throw null;
        }
        return extractAppId(fiveAdConfig);
    }

    /**
     * The slot id is read before lastCounter is recomputed, and only an even result lets it reach
     * the caller.
     */
    static String callExtractSlotId(FiveAdInterface fiveAdInterface) {
        callCounter = (lastCounter + 41) % 128;
        String slotId = extractSlotId(fiveAdInterface);
        lastCounter = (callCounter + 117) % 128;
        if (lastCounter % 2 != 0) {
            ((FiveAdBridge) null).superHashCode();
            throw null;
        }
        return slotId;
    }

    /**
     * Thin forwarder to applyLoadListener that only advances the counters; no path here throws on
     * its own.
     */
    static void callApplyLoadListener(FiveAdInterface fiveAdInterface, FiveAdLoadListener fiveAdLoadListener) {
        lastCounter = (callCounter + 31) % 128;
        applyLoadListener(fiveAdInterface, fiveAdLoadListener);
        callCounter = (lastCounter + 25) % 128;
    }

    /**
     * An even callCounter runs extractListener and then throws; otherwise the listener is fetched
     * again and returned.
     */
    static FiveAdListener callExtractListener(FiveAdInterface fiveAdInterface) {
        callCounter = (lastCounter + 99) % 128;
        if (callCounter % 2 == 0) {
            extractListener(fiveAdInterface);
            throw null;
        }
        FiveAdListener fiveAdListener = extractListener(fiveAdInterface);
        lastCounter = (callCounter + 41) % 128;
        return fiveAdListener;
    }

    /**
     * Source characters for decodeLookup, which copies lookup[1] characters starting at index
     * lookup[0]; those bounds must lie inside this array or arraycopy throws.
     */
    private static char[] charTable = new char[]{
};

    // Rebuilds a string from a slice of the character table: bit-driven
    // difference decoding, rotation, optional reversal and a constant offset.
    private static String decodeLookup(String bitString, boolean reverse, int[] lookup) {
        try {
            // The bit string is turned into a byte array whose entries, read per position, choose
            // between the two difference formulas below; a null bit string skips that step.
            byte[] keyStream = bitString != null ? bitString.getBytes("") : null;
            // StringTables.index is a shared static cursor, so every pass in this method must run
            // under the lock.
            synchronized (StringTables.lock) {
                // The four lookup entries are offset, length, subtract amount and rotation amount,
                // in that order; a shorter array throws ArrayIndexOutOfBoundsException.
                int offset = lookup[0];
                int length = lookup[1];
                int rightShift = lookup[2];
                int leftShift = lookup[3];
                char[] buffer = new char[length];
                System.arraycopy(charTable, offset, buffer, 0, length);
                if (keyStream != null) {
                    char[] output = new char[length];
                    StringTables.index = 0;
                    char previousEncryptedNumber = 0;
                    while (StringTables.index < length) {
                        if (keyStream[StringTables.index] == 1) {
                            // Each output char is twice the stored char, plus one if its bit is 1,
                            // minus the previous output; for stored 3 and 5 with bits 1 and 0 this
                            // gives 7, then 10 - 7 = 3.
                            output[StringTables.index] = (char) ((buffer[StringTables.index] * 2) + 1 - previousEncryptedNumber);
                        } else {
                            output[StringTables.index] = (char) ((buffer[StringTables.index] * 2) - previousEncryptedNumber);
                        }
                        previousEncryptedNumber = output[StringTables.index];
                        ++StringTables.index;
                    }
                    buffer = output;
                }
                if (leftShift > 0) {
                    char[] output = new char[length];
                    System.arraycopy(buffer, 0, output, 0, length);
                    // Rotates left by leftShift: the first leftShift chars move to the end, so
                    // "abcde" with 2 becomes "cdeab".
                    System.arraycopy(output, 0, buffer, length - leftShift, leftShift);
                    System.arraycopy(output, leftShift, buffer, 0, length - leftShift);
                }
                // Reversal runs after the rotation, so the two steps are not interchangeable.
                if (reverse) {
                    char[] output = new char[length];
                    StringTables.index = 0;
                    while (StringTables.index < length) {
                        output[StringTables.index] = buffer[length - StringTables.index - 1];
                        ++StringTables.index;
                    }
                    buffer = output;
                }
                if (rightShift > 0) {
                    StringTables.index = 0;
                    while (StringTables.index < length) {
                        // Subtracts lookup[2] directly, the same value as rightShift, from every
                        // character as the last step.
                        buffer[StringTables.index] = (char) (buffer[StringTables.index] - lookup[2]);
                        ++StringTables.index;
                    }
                }
                return new String(buffer);
            }
        } catch (Throwable e) {
            // Any failure, including checked exceptions, leaves through rethrowUnchecked
            // unwrapped.
            throw rethrowUnchecked(e);
        }
    }

    /**
     * The cast to the type parameter T is erased at runtime, so the original Throwable is thrown
     * as is; the RuntimeException return type only lets callers write throw in front of the call.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable t)
            throws T {
        throw (T) t;
    }

    /**
     * Invoked through a null FiveAdBridge reference in the parity branches, which throws
     * NullPointerException at the call site before this body runs.
     */
    private int superHashCode() {
        return super.hashCode();
    }

    /**
     * Resolves a class name in two steps: a hash switch picks a candidate and equals confirms it
     * against a rebuilt name, yielding an index; a second switch turns that index into a Class,
     * and null means no match.
     */
    @Override
    final Class findClass(String className) {
        // Starts at 15; the -295916403 case breaks without reassigning, so that name resolves to
        // FiveAdInterstitialEventListener.
        int classIndex = 15;
        // Hash codes only narrow the choice; a different name with the same hash fails equals and
        // gets -1.
        switch (className.hashCode()) {
            case -1836618638:
                if (className.equals(decodeLookup("", false,
                        new int[]{}).intern())) {
                    classIndex = 13;
                    break;
                }
                classIndex = -1;
                break;
            case -1782131271:
                if (className.equals(decodeLookup("", false,
                        new int[]{}).intern())) {
                    // Parity chooses index 23 or 16, and only 16 has a Class in the second switch;
                    // 23 falls to the default and yields null.
                    callCounter = (lastCounter + 109) % 128;
                    if (callCounter % 2 == 0) {
                        classIndex = 23;
                        break;
                    }
                    classIndex = 16;
                    break;
                }
                classIndex = -1;
                break;
            case -962125644:
                if (className.equals(decodeXor("", TextUtils.getOffsetAfter("", 0) + 6329).intern())) {
                    classIndex = 12;
                    break;
                }
                classIndex = -1;
                break;
            case -939888073:
                if (className.equals(decodeXor("", (ViewConfiguration.getEdgeSlop() >> 16) + 22921).intern())) {
                    classIndex = 2;
                    break;
                }
                classIndex = -1;
                break;
            case -853874964:
                if (className.equals(decodeLookup("", false,
                        new int[]{}).intern())) {
                    classIndex = 5;
                    break;
                }
                classIndex = -1;
                break;
            case -735613671:
                if (className.equals(decodeXor("", (ViewConfiguration.getLongPressTimeout() >> 16) + 37799).intern())) {
                    callCounter = (lastCounter + 49) % 128;
                    if (callCounter % 2 == 0) {
                        classIndex = 18;
                        break;
                    }
                    classIndex = 14;
                    break;
                }
                classIndex = -1;
                break;
            case -624329424:
                if (className.equals(decodeXor("", Color.alpha(0) + 10949).intern())) {
                    classIndex = 3;
                    break;
                }
                classIndex = -1;
                break;
            case -295916403:
                if (className.equals(decodeXor("", 33119 - Color.blue(0)).intern())) {
                    break;
                }
                classIndex = -1;
                break;
            case -189625759: {
                // PointF.length of the origin feeds a sign expression that maps it to -1, 0 or 1
                // before the constant is added to form the XOR key.
                float length = PointF.length(0.0f, 0.0f);
                if (className.equals(decodeXor("", (length > 0.0f ? 1 : length == 0.0f ? 0 : -1) + 2).intern())) {
                    lastCounter = (callCounter + 35) % 128;
                    classIndex = 7;
                    break;
                }
                classIndex = -1;
                break;
            }
            case -6611420:
                if (className.equals(decodeLookup("", false,
                        new int[]{}).intern())) {
                    lastCounter = (callCounter + 83) % 128;
                    classIndex = 6;
                    break;
                }
                classIndex = -1;
                break;
            case 636996201:
                if (className.equals(decodeLookup("", false,
                        new int[]{}).intern())) {
                    classIndex = 8;
                    break;
                }
                classIndex = -1;
                break;
            case 890103511:
                if (className.equals(decodeLookup("", true,
                        new int[]{}).intern())) {
                    callCounter = (lastCounter + 99) % 128;
                    classIndex = 4;
                    break;
                }
                classIndex = -1;
                break;
            case 1252059573:
                if (!className.equals(decodeXor("", (ViewConfiguration.getPressedStateDuration() >> 16) + 29153).intern())) {
                    classIndex = -1;
                    break;
                }
                lastCounter = (callCounter + 81) % 128;
                // Parity selects 9 (FiveAdVideoReward) or 54; 54 has no case below, so that path
                // returns null.
                classIndex = lastCounter % 2 == 0 ? 9 : 54;
                break;
            case 1508614908:
                if (className.equals(decodeLookup("", true,
                        new int[]{}).intern())) {
                    lastCounter = (callCounter + 85) % 128;
                    classIndex = 10;
                    break;
                }
                classIndex = -1;
                break;
            case 1835584239:
                if (className.equals(decodeXor("", 1693 - View.combineMeasuredStates(0, 0)).intern())) {
                    classIndex = 11;
                    break;
                }
                classIndex = -1;
                break;
            case 1942443945:
                if (!className.equals(decodeLookup("", true,
                        new int[]{}).intern())) {
                    classIndex = -1;
                    break;
                }
                callCounter = (lastCounter + 41) % 128;
                classIndex = 1;
                break;
            case 2104624789:
                if (className.equals(decodeXor("", Color.blue(0) + 54251).intern())) {
                    classIndex = 0;
                    break;
                }
                classIndex = -1;
                break;
            default:
                classIndex = -1;
                break;
        }
        // Indices 3 and 4 both give FiveAdCustomLayout and 13 and 14 both give AdActivity; -1 and
        // any index without a case return null.
        switch (classIndex) {
            case 0:
                return FiveAd.class;
            case 1:
                return CreativeType.class;
            case 2: {
                Class<FiveAdConfig> configClass = FiveAdConfig.class;
                callCounter = (lastCounter + 113) % 128;
                // An even callCounter throws NullPointerException instead of returning
                // FiveAdConfig.
                if (callCounter % 2 == 0) {
                    throw null;
                }
                return configClass;
            }
            case 3:
            case 4:
                return FiveAdCustomLayout.class;
            case 5:
                return FiveAdFormat.class;
            case 6:
                return FiveAdInterface.class;
            case 7:
                return FiveAdInterstitial.class;
            case 8:
                return FiveAdListener.class;
            case 9:
                return FiveAdVideoReward.class;
            case 10:
                return FiveAdState.class;
            case 11:
                return FiveAdLoadListener.class;
            case 12:
                return FiveAdViewEventListener.class;
            case 13:
            case 14:
                return AdActivity.class;
            case 15:
                return FiveAdInterstitialEventListener.class;
            case 16:
                return FiveAdVideoRewardEventListener.class;
            default:
                return null;
        }
    }

    // XORs each character with a position-dependent key and the key seed.
    private static String decodeXor(String encoded, int key) {
        // Each output char is the input char XOR (index times key) XOR keySeed, so the same key
        // and text always give the same result.
        char[] keyStream = encoded != null ? encoded.toCharArray() : null;
        synchronized (ShiftTables.lock) {
            ShiftTables.shift = key;
            char[] buffer = new char[keyStream.length];
            ShiftTables.index = 0;
            while (ShiftTables.index < keyStream.length) {
                // The expression is computed as a long because keySeed is long, and the char cast
                // keeps only its low 16 bits.
                buffer[ShiftTables.index] = (char) ((keyStream[ShiftTables.index] ^ (ShiftTables.index * ShiftTables.shift)) ^ keySeed);
                ++ShiftTables.index;
            }
            return new String(buffer);
        }
    }

    /**
     * Each key is a rebuilt name and each value an anonymous BridgeHandler; if two rebuilt names
     * were equal, the later put would replace the earlier handler.
     */
    @Override
    final Map<String, BridgeHandler> createHandlers() {
        Map<String, BridgeHandler> handlers = new HashMap<String, BridgeHandler>();
        handlers.put(decodeXor("", ExpandableListView.getPackedPositionType(0L) + 3877).intern(), new BridgeHandler() {
            @Override
            public final Object handle(List<Object> args, BridgeCallContext context) {
                // Each handler trusts the argument order: args.get(0) must be the cast type, or
                // ClassCastException is thrown before the SDK is touched.
                return callExtractAppId((FiveAdConfig) args.get(0));
            }
        });
        handlers.put(decodeLookup("", false, new int[]{}).intern(), new BridgeHandler() {
            @Override
            public final Object handle(List<Object> args, BridgeCallContext context) {
                return callExtractSlotId((FiveAdInterface) args.get(0));
            }
        });
        // Only the sign of the timeout, -1, 0 or 1, enters the key, never the timeout itself.
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        handlers.put(decodeXor("", (globalActionKeyTimeout < 0L ? -1 : (globalActionKeyTimeout == 0L ? 0 : 1)) + 24670).intern(), new BridgeHandler() {
            @Override
            public final Object handle(List<Object> args, BridgeCallContext context) {
                return callExtractFiveAdTag((FiveAdInterface) args.get(0));
            }
        });
        handlers.put(decodeXor("", 29717 - TextUtils.getCapsMode("", 0, 0)).intern(), new BridgeHandler() {
            @Override
            public final Object handle(List<Object> args, BridgeCallContext context) {
                return callExtractCreativeType((FiveAdInterface) args.get(0));
            }
        });
        handlers.put(decodeXor("", 5393 - TextUtils.indexOf("", "", 0)).intern(), new BridgeHandler() {
            @Override
            public final Object handle(List<Object> args, BridgeCallContext context) {
                return callExtractAdParameter((FiveAdInterface) args.get(0));
            }
        });
        handlers.put(decodeXor("", 15551 - TextUtils.getOffsetAfter("", 0)).intern(), new BridgeHandler() {
            @Override
            public final Object handle(List<Object> args, BridgeCallContext context) {
                return callExtractListener((FiveAdInterface) args.get(0));
            }
        });
        handlers.put(decodeXor("", 28069 - (ViewConfiguration.getTouchSlop() >> 8)).intern(), new BridgeHandler() {
            @Override
            public final Object handle(List<Object> args, BridgeCallContext context) {
                // Setter handlers return null because the forwarded call has no result;
                // args.get(1) must be the listener.
                callApplyListener((FiveAdInterface) args.get(0), (FiveAdListener) args.get(1));
                return null;
            }
        });
        handlers.put(decodeXor("", (android.os.Process.myPid() >> 22) + 9871).intern(), new BridgeHandler() {
            @Override
            public final Object handle(List<Object> args, BridgeCallContext context) {
                // Ignores args and context and returns the FiveAd singleton through callGetFiveAd.
                return callGetFiveAd();
            }
        });
        handlers.put(decodeXor("", 36217 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern(), new BridgeHandler() {
            @Override
            public final Object handle(List<Object> args, BridgeCallContext context) {
                return callExtractAdvertiserName((FiveAdCustomLayout) args.get(0));
            }
        });
        handlers.put(decodeLookup("", false, new int[]{}).intern(), new BridgeHandler() {
            @Override
            public final Object handle(List<Object> args, BridgeCallContext context) {
                callApplyLoadListener((FiveAdInterface) args.get(0), (FiveAdLoadListener) args.get(1));
                return null;
            }
        });
        handlers.put(decodeXor("", (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 47143).intern(), new BridgeHandler() {
            @Override
            public final Object handle(List<Object> args, BridgeCallContext context) {
                callApplyViewEventListener((FiveAdInterface) args.get(0), (FiveAdViewEventListener) args.get(1));
                return null;
            }
        });
        // Advances callCounter once after all puts, so the map is returned with counters moved
        // regardless of which handlers were added.
        callCounter = (lastCounter + 15) % 128;
        return handlers;
    }

    /**
     * Reports the Five SDK's semantic version string; an odd lastCounter after the update ends in
     * a NullPointerException instead.
     */
    @Override
    public final String getVersion() {
        lastCounter = (callCounter + 41) % 128;
        if (lastCounter % 2 != 0) {
            FiveAd.getSdkSemanticVersion();
            ((FiveAdBridge) null).superHashCode();
            throw null;
        }
        return FiveAd.getSdkSemanticVersion();
    }
}
