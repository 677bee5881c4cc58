package com.ironsource.adqualitysdk.sdk.strings;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Process;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

/**
 * String decoder
 */
public class StringDecoder {

    public static String decodedString1;
    public static String decodedString2;
    public static String decodedString3;
    public static String decodedString4;
    public static String decodedString5;
    public static String decodedString6;
    public static String decodedString7;
    public static String decodedString8;
    public static String decodedString9;
    public static String decodedString10;
    public static String decodedString11;
    public static String decodedString12;
    public static String decodedString13;
    public static String decodedString14;
    public static String decodedString15;
    public static String decodedString16;
    public static String decodedString17;
    public static String decodedString18;
    public static String decodedString19;
    public static String decodedString20;
    public static String decodedString21;
    public static String decodedString22;
    public static String decodedString23;
    public static String decodedString24;
    public static String decodedString25;
    public static String decodedString26;
    public static String decodedString27;
    public static String decodedString28;
    public static String decodedString29;
    public static String decodedString30;
    public static String decodedString31;
    public static String decodedString32;
    public static String decodedString33;
    public static String decodedString34;
    public static String decodedString35;
    public static String decodedString36;
    public static String decodedString37;
    public static String decodedString38;
    public static String decodedString39;
    public static String decodedString40;
    public static String decodedString41;
    public static String decodedString42;
    public static String decodedString43;
    public static String decodedString44;
    public static String decodedString45;
    public static String decodedString46;
    public static String decodedString47;
    public static String decodedString48;
    public static String decodedString49;
    public static String decodedString50;
    public static String decodedString51;
    public static String decodedString52;
    public static String decodedString53;
    public static String decodedString54;
    public static String decodedString55;

    // Keys the other classes read under their own names; which decoded constant each one is
    // is not known, so they are not assigned here.
    public static String strippedKey;
    public static String appInfoKey;
    public static String metadataKey;
    public static String sessionKey;
    public static String serverTimeKey;
    public static String DETAILS;
    public static String ENABLED;
    public static String SCORE;
    public static String TITLE;
    public static String URL;
    public static String PREPARE_EXCLUDED;
    public static String WINDOW_ATTACHED;

    // ===========================================================
    // Static initialization
    // ===========================================================

    static {
        stateIndex = 1;
        initDecodeTables();
        decodedString1 = decodeWithShortTable((short)(59 + (ViewConfiguration.getKeyRepeatTimeout() >> 16)), 427880114 - (ViewConfiguration.getScrollBarFadeDuration() >> 16), 1923039757 - (ViewConfiguration.getPressedStateDuration() >> 16), (byte)TextUtils.indexOf("", "", 0, 0), -68 - (Process.myTid() >> 22)).intern();
        float minVolume = AudioTrack.getMinVolume();
        decodedString2 = decodeWithCharKey((char)(25900 + TextUtils.getCapsMode("", 0, 0)), "", "\u0000\u0000\u0000\u0000", (minVolume > 0.0F) ? 1 : ((minVolume == 0.0F) ? 0 : -1), "").intern();
        decodedString3 = decodeWithCharKey((char)(40962 + (ViewConfiguration.getTouchSlop() >> 8)), "", "\u0000\u0000\u0000\u0000", (Process.myTid() >> 22), "").intern();
        decodedString4 = decodeWithShortTable((short)(-33 - (ViewConfiguration.getWindowTouchSlop() >> 8)), 427880124 - ExpandableListView.getPackedPositionType(0L), 1923039750 + TextUtils.lastIndexOf("", '0'), (byte)(-1 - ImageFormat.getBitsPerPixel(0)), Color.green(0) - 73).intern();
        decodedString5 = decodeWithShortTable((short)(-82 - TextUtils.indexOf("", "", 0)), 427880129 + TextUtils.getTrimmedLength(""), 1923039749 + Drawable.resolveOpacity(0, 0), (byte)(1 + TextUtils.lastIndexOf("", '0', 0)), -73 - (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern();
        long uptimeMillis = SystemClock.uptimeMillis();
        decodedString6 = decodeWithShortTable((short)(10 - ImageFormat.getBitsPerPixel(0)), 427880134 + (ViewConfiguration.getPressedStateDuration() >> 16), 1923039768 - KeyEvent.getDeadChar(0, 0), (byte)TextUtils.indexOf("", "", 0, 0), ((uptimeMillis < 0L) ? -1 : ((uptimeMillis == 0L) ? 0 : 1)) - 78).intern();
        decodedString7 = decodeWithCharKey((char)(53559 - (KeyEvent.getMaxKeyCode() >> 16)), "", "\u0000\u0000\u0000\u0000", MotionEvent.axisFromString("") + 1, "").intern();
        decodedString8 = decodeWithShortTable((short)(81 + (ViewConfiguration.getFadingEdgeLength() >> 16)), 427880135 - (ViewConfiguration.getPressedStateDuration() >> 16), 1923039766 + View.MeasureSpec.makeMeasureSpec(0, 0), (byte)Color.green(0), -71 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern();
        minVolume = AudioTrack.getMinVolume();
        decodedString9 = decodeWithCharKey((char)((minVolume > 0.0F) ? 1 : ((minVolume == 0.0F) ? 0 : -1)), "", "\u0000\u0000\u0000\u0000", 335708248 - View.combineMeasuredStates(0, 0), "").intern();
        decodedString10 = decodeWithShortTable((short)(72 - TextUtils.lastIndexOf("", '0', 0)), 427880142 - View.MeasureSpec.getSize(0), 1923039761 - KeyEvent.getDeadChar(0, 0), (byte)Color.alpha(0), -72 - TextUtils.getCapsMode("", 0, 0)).intern();
        decodedString11 = decodeWithCharKey((char)(54622 - Gravity.getAbsoluteGravity(0, 0)), "", "\u0000\u0000\u0000\u0000", Color.argb(0, 0, 0, 0), "").intern();
        decodedString12 = decodeWithCharKey((char)View.MeasureSpec.getMode(0), "", "\u0000\u0000\u0000\u0000", -1 - TextUtils.indexOf("", '0', 0, 0), "").intern();
        float pointLength = PointF.length(0.0F, 0.0F);
        decodedString13 = decodeWithShortTable((short)(38 + ExpandableListView.getPackedPositionGroup(0L)), 427880148 + (Process.myTid() >> 22), 1923039749 + (Process.myTid() >> 22), (byte)(ViewConfiguration.getKeyRepeatDelay() >> 16), -74 - ((pointLength > 0.0F) ? 1 : ((pointLength == 0.0F) ? 0 : -1))).intern();
        float complexFloat = TypedValue.complexToFloat(0);
        decodedString14 = decodeWithShortTable((short)(-113 - ((complexFloat > 0.0F) ? 1 : ((complexFloat == 0.0F) ? 0 : -1))), 427880151 - TextUtils.indexOf("", '0', 0, 0), 1923039749 + (ViewConfiguration.getMinimumFlingVelocity() >> 16), (byte)ExpandableListView.getPackedPositionGroup(0L), -75 - TextUtils.lastIndexOf("", '0')).intern();
        decodedString15 = decodeWithCharKey((char)(32847 - TextUtils.indexOf("", '0', 0, 0)), "", "\u0000\u0000\u0000\u0000", Color.red(0) - 467506992, "").intern();
        decodedString16 = decodeWithCharKey((char)(ViewConfiguration.getTapTimeout() >> 16), "", "\u0000\u0000\u0000\u0000", 1524208607 - (ViewConfiguration.getLongPressTimeout() >> 16), "").intern();
        long cpuTime = Process.getElapsedCpuTime();
        decodedString17 = decodeWithCharKey((char)View.getDefaultSize(0, 0), "", "\u0000\u0000\u0000\u0000", ((cpuTime < 0L) ? -1 : ((cpuTime == 0L) ? 0 : 1)) - 1, "").intern();
        long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        decodedString18 = decodeWithCharKey((char)((packedPosition < 0L) ? -1 : ((packedPosition == 0L) ? 0 : 1)), "", "\u0000\u0000\u0000\u0000", 1 - ((elapsedRealtime < 0L) ? -1 : ((elapsedRealtime == 0L) ? 0 : 1)), "").intern();
        decodedString19 = decodeWithShortTable((short)(-62 - (ViewConfiguration.getTouchSlop() >> 8)), 427880156 + View.MeasureSpec.getMode(0), 1923039751 - TextUtils.getOffsetBefore("", 0), (byte)View.MeasureSpec.getMode(0), -25 - AndroidCharacter.getMirror('0')).intern();
        decodedString20 = decodeWithCharKey((char)(ViewConfiguration.getMinimumFlingVelocity() >> 16), "", "\u0000\u0000\u0000\u0000", -757804309 - TextUtils.indexOf("", '0', 0, 0), "").intern();
        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        decodedString21 = decodeWithCharKey((char)(5014 - (ViewConfiguration.getScrollDefaultDelay() >> 16)), "", "\u0000\u0000\u0000\u0000", (fraction > 0.0F) ? 1 : ((fraction == 0.0F) ? 0 : -1), "").intern();
        minVolume = AudioTrack.getMinVolume();
        decodedString22 = decodeWithCharKey((char)((minVolume > 0.0F) ? 1 : ((minVolume == 0.0F) ? 0 : -1)), "", "\u0000\u0000\u0000\u0000", 592134189 - (ViewConfiguration.getScrollDefaultDelay() >> 16), "").intern();
        decodedString23 = decodeWithCharKey((char)TextUtils.getOffsetBefore("", 0), "", "\u0000\u0000\u0000\u0000", -617840801 - (ViewConfiguration.getScrollBarFadeDuration() >> 16), "").intern();
        pointLength = PointF.length(0.0F, 0.0F);
        decodedString24 = decodeWithCharKey((char)((pointLength > 0.0F) ? 1 : ((pointLength == 0.0F) ? 0 : -1)), "", "\u0000\u0000\u0000\u0000", Color.rgb(0, 0, 0) - 1264463651, "").intern();
        cpuTime = Process.getElapsedCpuTime();
        decodedString25 = decodeWithCharKey((char)(1 - ((cpuTime < 0L) ? -1 : ((cpuTime == 0L) ? 0 : 1))), "", "\u0000\u0000\u0000\u0000", 1771760626 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), "").intern();
        decodedString26 = decodeWithCharKey((char)Color.blue(0), "", "\u0000\u0000\u0000\u0000", 539100657 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), "").intern();
        cpuTime = Process.getElapsedCpuTime();
        decodedString27 = decodeWithShortTable((short)(31 - Color.green(0)), 427880161 - (ViewConfiguration.getJumpTapTimeout() >> 16), 1923039753 - ExpandableListView.getPackedPositionType(0L), (byte)TextUtils.indexOf("", "", 0), -72 - ((cpuTime < 0L) ? -1 : ((cpuTime == 0L) ? 0 : 1))).intern();
        decodedString28 = decodeWithCharKey((char)(56015 - TextUtils.lastIndexOf("", '0', 0, 0)), "", "\u0000\u0000\u0000\u0000", -1832772009 - (ViewConfiguration.getLongPressTimeout() >> 16), "").intern();
        decodedString29 = decodeWithShortTable((short)(17 - (Process.myPid() >> 22)), 427880166 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), 1923039757 + KeyEvent.normalizeMetaState(0), (byte)Color.blue(0), (byte)KeyEvent.getModifierMetaStateMask() - 73).intern();
        decodedString30 = decodeWithCharKey((char)(11140 + View.combineMeasuredStates(0, 0)), "", "\u0000\u0000\u0000\u0000", View.resolveSize(0, 0) - 7672885, "").intern();
        pointLength = PointF.length(0.0F, 0.0F);
        decodedString31 = decodeWithShortTable((short)(-116 - (Process.myPid() >> 22)), 427880170 - View.combineMeasuredStates(0, 0), 1923039757 + ((pointLength > 0.0F) ? 1 : ((pointLength == 0.0F) ? 0 : -1)), (byte)(-1 - TextUtils.lastIndexOf("", '0')), TextUtils.getTrimmedLength("") - 74).intern();
        long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        decodedString32 = decodeWithShortTable((short)(KeyEvent.getDeadChar(0, 0) - 37), 427880174 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), 1923039756 + ((actionKeyTimeout < 0L) ? -1 : ((actionKeyTimeout == 0L) ? 0 : 1)), (byte)View.MeasureSpec.makeMeasureSpec(0, 0), View.combineMeasuredStates(0, 0) - 75).intern();
        decodedString33 = decodeWithShortTable((short)(-87 - (byte)KeyEvent.getModifierMetaStateMask()), 427880177 + (ViewConfiguration.getKeyRepeatDelay() >> 16), 1923039757 + TextUtils.getOffsetAfter("", 0), (byte)Drawable.resolveOpacity(0, 0), -74 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern();
        decodedString34 = decodeWithShortTable((short)(-127 - View.resolveSizeAndState(0, 0, 0)), 427880181 - KeyEvent.normalizeMetaState(0), 1923039757 - (ViewConfiguration.getScrollBarFadeDuration() >> 16), (byte)(KeyEvent.getMaxKeyCode() >> 16), -75 - TextUtils.getCapsMode("", 0, 0)).intern();
        decodedString35 = decodeWithShortTable((short)(94 + (ViewConfiguration.getScrollBarFadeDuration() >> 16)), 427880184 - Color.alpha(0), 1923039757 - (ViewConfiguration.getKeyRepeatDelay() >> 16), (byte)View.getDefaultSize(0, 0), TextUtils.indexOf("", "", 0, 0) - 71).intern();
        decodedString36 = decodeWithCharKey((char)(ViewConfiguration.getScrollBarFadeDuration() >> 16), "", "\u0000\u0000\u0000\u0000", ViewConfiguration.getDoubleTapTimeout() >> 16, "").intern();
        decodedString37 = decodeWithCharKey((char)View.getDefaultSize(0, 0), "", "\u0000\u0000\u0000\u0000", -1423010859 - (ViewConfiguration.getPressedStateDuration() >> 16), "").intern();
        cpuTime = Process.getElapsedCpuTime();
        decodedString38 = decodeWithShortTable((short)(117 + TextUtils.indexOf("", '0', 0)), 427880192 - ((cpuTime < 0L) ? -1 : ((cpuTime == 0L) ? 0 : 1)), 1923039722 + MotionEvent.axisFromString(""), (byte)Color.red(0), -66 - TextUtils.indexOf("", "", 0, 0)).intern();
        decodedString39 = decodeWithCharKey((char)TextUtils.getOffsetBefore("", 0), "", "\u0000\u0000\u0000\u0000", TextUtils.getOffsetBefore("", 0), "").intern();
        long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
        fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        decodedString40 = decodeWithShortTable((short)(-65 + ExpandableListView.getPackedPositionGroup(0L)), 427880202 + ((zoomTimeout < 0L) ? -1 : ((zoomTimeout == 0L) ? 0 : 1)), 1923039723 - ExpandableListView.getPackedPositionChild(0L), (byte)((fraction > 0.0F) ? 1 : ((fraction == 0.0F) ? 0 : -1)), -68 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern();
        decodedString41 = decodeWithShortTable((short)(-20 - (ViewConfiguration.getFadingEdgeLength() >> 16)), 427880213 - (ViewConfiguration.getKeyRepeatDelay() >> 16), 1923039724 + Gravity.getAbsoluteGravity(0, 0), (byte)(ViewConfiguration.getKeyRepeatTimeout() >> 16), Process.getGidForName("") - 67).intern();
        decodedString42 = decodeWithCharKey((char)Color.blue(0), "", "\u0000\u0000\u0000\u0000", 498142842 + AndroidCharacter.getMirror('0'), "").intern();
        minVolume = AudioTrack.getMinVolume();
        decodedString43 = decodeWithShortTable((short)(78 - (Process.getThreadPriority(0) + 20 >> 6)), 427880223 + Gravity.getAbsoluteGravity(0, 0), 1923039724 + TextUtils.getOffsetBefore("", 0), (byte)(ViewConfiguration.getDoubleTapTimeout() >> 16), -68 - ((minVolume > 0.0F) ? 1 : ((minVolume == 0.0F) ? 0 : -1))).intern();
        float maxVolume = AudioTrack.getMaxVolume();
        decodedString44 = decodeWithShortTable((short)(-35 - ((maxVolume > 0.0F) ? 1 : ((maxVolume == 0.0F) ? 0 : -1))), 427880233 + Color.blue(0), 1923039724 + (KeyEvent.getMaxKeyCode() >> 16), (byte)TextUtils.getCapsMode("", 0, 0), Color.blue(0) - 66).intern();
        fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        decodedString45 = decodeWithShortTable((short)(-39 + (ViewConfiguration.getScrollDefaultDelay() >> 16)), 427880245 - ((fraction > 0.0F) ? 1 : ((fraction == 0.0F) ? 0 : -1)), 1923039724 + (ViewConfiguration.getScrollBarFadeDuration() >> 16), (byte)(ViewConfiguration.getWindowTouchSlop() >> 8), -66 - MotionEvent.axisFromString("")).intern();
        actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        decodedString46 = decodeWithShortTable((short)(102 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)), 427880258 + KeyEvent.normalizeMetaState(0), 1923039768 + ((actionKeyTimeout < 0L) ? -1 : ((actionKeyTimeout == 0L) ? 0 : 1)), (byte)(ExpandableListView.getPackedPositionChild(0L) + 1), (ViewConfiguration.getLongPressTimeout() >> 16) - 71).intern();
        fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        decodedString47 = decodeWithShortTable((short)(-78 + View.resolveSize(0, 0)), 427880265 + (ViewConfiguration.getScrollDefaultDelay() >> 16), 1923039763 - View.MeasureSpec.getSize(0), (byte)Color.argb(0, 0, 0, 0), ((fraction > 0.0F) ? 1 : ((fraction == 0.0F) ? 0 : -1)) - 69).intern();
        decodedString48 = decodeWithCharKey((char)(52480 - Color.green(0)), "", "\u0000\u0000\u0000\u0000", KeyEvent.getDeadChar(0, 0), "").intern();
        uptimeMillis = SystemClock.uptimeMillis();
        decodedString49 = decodeWithCharKey((char)(9194 + Color.alpha(0)), "", "\u0000\u0000\u0000\u0000", 1533656298 - ((uptimeMillis < 0L) ? -1 : ((uptimeMillis == 0L) ? 0 : 1)), "").intern();
        decodedString50 = decodeWithShortTable((short)(-91 + View.MeasureSpec.getMode(0)), 427880274 + TextUtils.indexOf("", "", 0, 0), 1923039748 - TextUtils.indexOf("", '0'), (byte)(1 + ImageFormat.getBitsPerPixel(0)), -76 - View.getDefaultSize(0, 0)).intern();
        decodedString51 = decodeWithShortTable((short)(90 + (ViewConfiguration.getKeyRepeatTimeout() >> 16)), 427880277 + TextUtils.indexOf("", '0', 0, 0), 1923039752 - (ViewConfiguration.getDoubleTapTimeout() >> 16), (byte)(ViewConfiguration.getScrollDefaultDelay() >> 16), (byte)KeyEvent.getModifierMetaStateMask() - 64).intern();
        decodedString52 = decodeWithCharKey((char)(ViewConfiguration.getTapTimeout() >> 16), "", "\u0000\u0000\u0000\u0000", ViewConfiguration.getLongPressTimeout() >> 16, "").intern();
        packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
        decodedString53 = decodeWithCharKey((char)(51614 + ((packedPosition < 0L) ? -1 : ((packedPosition == 0L) ? 0 : 1))), "", "\u0000\u0000\u0000\u0000", ExpandableListView.getPackedPositionChild(0L) - 270268764, "").intern();
        decodedString54 = decodeWithShortTable((short)(38 + TextUtils.indexOf("", "")), 427880289 - TextUtils.indexOf("", "", 0), 1923039764 - View.MeasureSpec.getSize(0), (byte)(ViewConfiguration.getLongPressTimeout() >> 16), -76 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern();
        decodedString55 = decodeWithCharKey((char)(25320 - (ViewConfiguration.getEdgeSlop() >> 16)), "", "\u0000\u0000\u0000\u0000", ViewConfiguration.getScrollDefaultDelay() >> 16, "").intern();
        int nextState = StringDecoder.seedCounter + 99;
        stateIndex = nextState % 128;
        int parity = nextState % 2;

    }
    // ===========================================================
    // Methods
    // ===========================================================

    /**
     * Decodes {@code encoded} with a rolling character cipher seeded from the key and IV strings.
     */
    private static String decodeWithCharKey(char keyChar, String encoded, String initVector, int ivShift, String keySeed) {
        char[] tEK = keySeed != null ? keySeed.toCharArray() : null;
        char[] tIV = initVector != null ? initVector.toCharArray() : null;
        char[] data = encoded != null ? encoded.toCharArray() : null;
        synchronized (DecodeState2.lock) {
            char[] V = tEK.clone();
            char[] T = tIV.clone();
            V[0] ^= keyChar;
            T[2] += ivShift;
            int len = data.length;
            char[] resultBuffer = new char[len];
            for(DecodeState2.index = 0; DecodeState2.index < len; DecodeState2.index++) {
                int vinx = (DecodeState2.index+2)%4;
                int tinx = (DecodeState2.index+3)%4;
                int num = V[DecodeState2.index %4]*32718 + T[vinx];
                DecodeState2.tempChar = (char)(num % 65535);
                T[tinx] = (char)((V[tinx]*32718+T[vinx])/65535);
                V[tinx] = DecodeState2.tempChar;
                resultBuffer[DecodeState2.index] = (char)((data[DecodeState2.index]^V[tinx])^ cipherLongKey ^ cipherIntKey ^ cipherCharKey);
            }
            return new String(resultBuffer);
        }
    }

    /**
     * Rebuilds a string from the delta table; each character is the previous one plus a keyed table entry.
     */
    private static String decodeWithShortTable(short delta, int tableIndex, int firstChar, byte xorKey, int length) {
        synchronized (CryptoState.lock) {
            StringBuilder resultBuffer = new StringBuilder();
            length += offsetBase;
            boolean positiveBackward = length == -1;
            if (positiveBackward) {
                if (byteTable != null) {
                    length = (byte) (byteTable[tableOffset + tableIndex] + offsetBase);
                } else {
                    length = (short) (shortTable[tableOffset + tableIndex] + offsetBase);
                }
            }
            if (length > 0) {
                CryptoState.position = tableIndex + length - 2 + tableOffset + (positiveBackward ? 1 : 0);
                CryptoState.keyByte = xorKey;
                CryptoState.currentChar = (char) (firstChar + charBase);
                resultBuffer.append(CryptoState.currentChar);
                CryptoState.previousChar = CryptoState.currentChar;
                for (CryptoState.counter = 1; CryptoState.counter < length; CryptoState.counter++) {
                    if (byteTable != null) {
                        CryptoState.currentChar = (char) (CryptoState.previousChar + ((byte) (byteTable[CryptoState.position--] + delta) ^ CryptoState.keyByte));
                    } else {
                        CryptoState.currentChar = (char) (CryptoState.previousChar + ((short) (shortTable[CryptoState.position--] + delta) ^ CryptoState.keyByte));
                    }
                    resultBuffer.append(CryptoState.currentChar);
                    CryptoState.previousChar = CryptoState.currentChar;
                }
            }
            return resultBuffer.toString();
        }
    }

    static void initDecodeTables(){
        tableOffset = -427880114;
        offsetBase = 79;
        charBase = -1923039652;
        byteTable = new byte[0];
        cipherLongKey = 0;
        cipherIntKey = 1134674041;
        cipherCharKey = 0;
    }
    // ===========================================================
    // Fields
    // ===========================================================
    private static int tableOffset;
    private static int offsetBase;
    private static char cipherCharKey;
    private static long cipherLongKey;
    private static int cipherIntKey;
    private static short[] shortTable;
    private static byte[] byteTable;
    private static int charBase;
    private static int stateIndex;
    private static int seedCounter;

}
