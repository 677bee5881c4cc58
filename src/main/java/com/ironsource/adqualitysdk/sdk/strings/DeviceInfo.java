package com.ironsource.adqualitysdk.sdk.strings;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfo extends ArgumentReader implements BridgeCallable {

    // Counters that drive the parity checks scattered through every method.
    private static int stateIndex = 1;
    private static int stateCounter;
    private static char blockBase = '\u0006';
    private static char[] alphabetTable = {};
    private static long xorKey = 4832712239084179589L;

    private String sessionId;
    private String deviceId;
    private String appKey;
    private String adUnitId;
    private String osVersion;
    private String locale;
    private String userAgent;
    private String networkType;
    private String timezone;
    private String carrierName;
    private String bundleId;
    private String sdkVersion;

    private Object getSessionId() {
        int i = stateCounter;
        int i1 = i + 93;
        stateIndex = i1 % 128;
        if ((i1 % 2 == 0 ? 1 : 0) == 1) {
            throw null;
        }
        String str = this.sessionId;
        i += 47;
        stateIndex = i % 128;
        int i2 = i % 2;
        return str;
    }

    private JSONObject buildJson() {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.putOpt(StringDecoder.decodedString32, bundleId);
            jSONObject.putOpt(StringDecoder.decodedString33, timezone);
            jSONObject.putOpt(StringDecoder.decodedString29, sdkVersion);
            jSONObject.putOpt(StringDecoder.decodedString28, networkType);
            jSONObject.putOpt(StringDecoder.decodedString30, appKey);
            jSONObject.putOpt(StringDecoder.decodedString31, userAgent);
            jSONObject.putOpt(StringDecoder.decodedString34, locale);
            jSONObject.putOpt(StringDecoder.decodedString35, osVersion);
            jSONObject.putOpt(StringDecoder.decodedString36, adUnitId);
        } catch (JSONException unused) {
        }
        int i = stateCounter + 57;
        stateIndex = i % 128;
        int i1 = i % 2;
        return jSONObject;
    }

    private void setDeviceId(String str) {
        int i = stateIndex + 117;
        stateCounter = i % 128;
        int i1 = i % 2 != 0 ? 16 : 17;
        this.deviceId = str;
        if (i1 != 17) {
            int i2 = 60 / 0;
        }
    }

    private Object getDeviceId() {
        int i = stateIndex + 125;
        int i1 = i % 128;
        stateCounter = i1;
        String str;
        if ((i % 2 != 0 ? 0 : 1) != 1) {
            str = this.deviceId;
            int i2 = 5 / 0;
        } else {
            str = this.deviceId;
        }
        i1 += 121;
        stateIndex = i1 % 128;
        int i2 = i1 % 2;
        return str;
    }

    private void setSessionId(String str) {
        int i = stateIndex;
        int i1 = i + 51;
        stateCounter = i1 % 128;
        int i2 = i1 % 2 != 0 ? 1 : 0;
        this.sessionId = str;
        if (i2 != 0) {
            throw null;
        }
        i += 119;
        stateCounter = i % 128;
        int i3 = i % 2;
    }

    private String getAppKey() {
        int i = stateIndex + 119;
        int i1 = stateCounter = i % 128;
        int i2 = i % 2;
        String str = this.appKey;
        int i3 = i1 + 51;
        stateIndex = i3 % 128;
        int i4 = i3 % 2;
        return str;
    }

    private void setAdUnitId(String str) {
        int i = stateIndex + 103;
        int i1 = stateCounter = i % 128;
        int i2 = i % 2;
        this.adUnitId = str;
        int i3 = i1 + 77;
        stateIndex = i3 % 128;
        if ((i3 % 2 == 0 ? 0 : 1) != 0) {
            return;
        }
        int i4 = 93 / 0;
    }

    private String getAdUnitId() {
        int i = stateIndex + 121;
        int i1 = stateCounter = i % 128;
        int i2 = i % 2;
        String str = this.adUnitId;
        int i3 = i1 + 119;
        stateIndex = i3 % 128;
        if ((i3 % 2 == 0 ? 20 : 6) != 6) {
            int i4 = 78 / 0;
        }
        return str;
    }

    private void setUserAgent(String str) {
        int i = stateIndex;
        int i1 = i + 125;
        stateCounter = i1 % 128;
        int i2 = i1 % 2;
        this.userAgent = str;
        int i3 = i + 111;
        stateCounter = i3 % 128;
        if ((i3 % 2 != 0 ? 1 : 0) != 0) {
            throw null;
        }
    }

    private String getUserAgent() {
        int i = stateIndex + 3;
        int i1 = stateCounter = i % 128;
        int i2 = i % 2;
        String str = this.userAgent;
        int i3 = i1 + 61;
        stateIndex = i3 % 128;
        if ((i3 % 2 == 0 ? 78 : 21) != 21) {
            throw null;
        }
        return str;
    }

    private void setAppKey(String str) {
        int i = stateCounter + 59;
        int i1 = stateIndex = i % 128;
        int i2 = i % 2;
        this.appKey = str;
        int i3 = i1 + 29;
        stateCounter = i3 % 128;
        int i4 = i3 % 2;
    }

    private String getOsVersion() {
        int i = stateIndex + 47;
        int i1 = i % 128;
        stateCounter = i1;
        if ((i % 2 != 0 ? 79 : 66) == 79) {
            ((DeviceInfo) null).superHashCode();
            throw null;
        }
        String str = this.osVersion;
        i1 += 7;
        stateIndex = i1 % 128;
        if ((i1 % 2 == 0 ? 35 : 2) != 2) {
            throw null;
        }
        return str;
    }

    private void setLocale(String str) {
        int i = stateCounter + 77;
        stateIndex = i % 128;
        int i1 = i % 2 == 0 ? 34 : 50;
        this.locale = str;
        if (i1 != 50) {
            ((DeviceInfo) null).superHashCode();
            throw null;
        }
    }

    private String getLocale() {
        int i = stateIndex;
        int i1 = i + 111;
        stateCounter = i1 % 128;
        int i2 = i1 % 2;
        String str = this.locale;
        int i3 = i + 23;
        stateCounter = i3 % 128;
        if ((i3 % 2 != 0 ? 75 : 91) == 75) {
            throw null;
        }
        return str;
    }

    private void setOsVersion(String str) {
        int i = stateCounter + 9;
        stateIndex = i % 128;
        int i1 = i % 2 == 0 ? 56 : 48;
        this.osVersion = str;
        if (i1 != 48) {
            ((DeviceInfo) null).superHashCode();
            throw null;
        }
    }

    private String getNetworkType() {
        int i = stateIndex;
        int i1 = i + 53;
        stateCounter = i1 % 128;
        int i2 = i1 % 2;
        String str = this.networkType;
        int i3 = i + 125;
        stateCounter = i3 % 128;
        if ((i3 % 2 != 0 ? 65 : 73) != 65) {
            return str;
        }
        int i4 = 89 / 0;
        return str;
    }

    private void setBundleId(String str) {
        int i = stateCounter + 65;
        int i1 = i % 128;
        stateIndex = i1;
        int i2 = i % 2 == 0 ? 96 : 13;
        this.bundleId = str;
        if (i2 != 13) {
            ((DeviceInfo) null).superHashCode();
            throw null;
        }
        i1 += 21;
        stateCounter = i1 % 128;
        if ((i1 % 2 != 0 ? 1 : 0) != 1) {
            return;
        }
        int i3 = 43 / 0;
    }

    private Object getCarrierName() {
        int i = stateCounter + 73;
        int i1 = stateIndex = i % 128;
        int i2 = i % 2;
        String carrierName = this.carrierName;
        int i3 = i1 + 83;
        stateCounter = i3 % 128;
        if ((i3 % 2 != 0 ? 0 : 1) != 1) {
            int i4 = 49 / 0;
        }
        return carrierName;
    }

    // Decodes a string with a pair-substitution table; state is kept in CipherState.
    private static String decryptPairs(
            int input,
            byte shift,
            String value) {
        final char[] inp =
                value != null ? value.toCharArray() : null;
        synchronized (CipherState.lock) {
            final char[] tab = alphabetTable;
            final char size = blockBase;
            final char[] result = new char[input];
            if (input % 2 != 0) {
                input--;
                result[input] = (char) (inp[input] - shift);
            }
            if (input > 1) {
                CipherState.pos = 0;
                while (CipherState.pos < input) {
                    CipherState.charA = inp[CipherState.pos];
                    CipherState.charB = inp[CipherState.pos + 1];
                    if (CipherState.charA == CipherState.charB) {
                        result[CipherState.pos] = (char) (CipherState.charA - shift);
                        result[CipherState.pos + 1] = (char) (CipherState.charB - shift);
                    } else {
                        CipherState.rowA = CipherState.charA / size;
                        CipherState.colA = CipherState.charA % size;
                        CipherState.rowB = CipherState.charB / size;
                        CipherState.colB = CipherState.charB % size;
                        if (CipherState.colA == CipherState.colB) {
                            CipherState.rowA = (CipherState.rowA + size - 1) % size;
                            CipherState.rowB = (CipherState.rowB + size - 1) % size;
                            int i1 = CipherState.rowA * size + CipherState.colA;
                            int i2 = CipherState.rowB * size + CipherState.colB;
                            result[CipherState.pos] = tab[i1];
                            result[CipherState.pos + 1] = tab[i2];
                        } else if (CipherState.rowA == CipherState.rowB) {
                            CipherState.colA = (CipherState.colA + size - 1) % size;
                            CipherState.colB = (CipherState.colB + size - 1) % size;
                            int i1 = CipherState.rowA * size + CipherState.colA;
                            int i2 = CipherState.rowB * size + CipherState.colB;
                            result[CipherState.pos] = tab[i1];
                            result[CipherState.pos + 1] = tab[i2];
                        } else {
                            int i1 = CipherState.rowA * size + CipherState.colB;
                            int i2 = CipherState.rowB * size + CipherState.colA;
                            result[CipherState.pos] = tab[i1];
                            result[CipherState.pos + 1] = tab[i2];
                        }
                    }
                    CipherState.pos += 2;
                }
            }
            return new String(result);
        }
    }

    // Decodes a string by XOR-ing each char with its index times the key and a fixed mask.
    private static String xorDecrypt(String v, int r) {
        char[] chars = v != null ? v.toCharArray() : null;
        synchronized (com.ironsource.adqualitysdk.sdk.strings.XorState.lock) {
            com.ironsource.adqualitysdk.sdk.strings.XorState.key = r;
            char[] result = new char[chars.length];
            for (com.ironsource.adqualitysdk.sdk.strings.XorState.index = 0;
                 com.ironsource.adqualitysdk.sdk.strings.XorState.index < chars.length;
                 com.ironsource.adqualitysdk.sdk.strings.XorState.index++) {
                int c = chars[com.ironsource.adqualitysdk.sdk.strings.XorState.index];
                result[com.ironsource.adqualitysdk.sdk.strings.XorState.index] =
                        (char) ((c ^ (com.ironsource.adqualitysdk.sdk.strings.XorState.index * com.ironsource.adqualitysdk.sdk.strings.XorState.key ^ xorKey)));
            }
            return new String(result);
        }
    }

    private void setCarrierName(String carrierName) {
        int i = stateCounter;
        int i1 = i + 21;
        stateIndex = i1 % 128;
        int i2 = i1 % 2;
        this.carrierName = carrierName;
        int i3 = i + 35;
        stateIndex = i3 % 128;
        if ((i3 % 2 == 0 ? 72 : 14) != 72) {
            return;
        }
        int i4 = 98 / 0;
    }

    private String getTimezone() {
        int i = stateCounter + 31;
        stateIndex = i % 128;
        String str;
        if ((i % 2 == 0 ? 0 : 1) != 0) {
            str = this.timezone;
        } else {
            str = this.timezone;
            int i1 = 3 / 0;
        }
        return str;
    }

    private void setNetworkType(String str) {
        int i = stateCounter + 75;
        int i1 = stateIndex = i % 128;
        int i2 = i % 2;
        this.networkType = str;
        int i3 = i1 + 43;
        stateCounter = i3 % 128;
        int i4 = i3 % 2;
    }

    private String getBundleId() {
        int i = stateIndex + 45;
        int i1 = stateCounter = i % 128;
        int i2 = i % 2;
        String str = this.bundleId;
        int i3 = i1 + 41;
        stateIndex = i3 % 128;
        if ((i3 % 2 == 0 ? 1 : 47) != 47) {
            ((DeviceInfo) null).superHashCode();
            throw null;
        }
        return str;
    }

    private void setSdkVersion(String str) {
        int i = stateIndex + 87;
        stateCounter = i % 128;
        int i1 = i % 2 != 0 ? 85 : 27;
        this.sdkVersion = str;
        if (i1 == 85) {
            throw null;
        }
    }

    private String getSdkVersion() {
        int i = stateIndex + 7;
        int i1 = stateCounter = i % 128;
        int i2 = i % 2;
        String str = this.sdkVersion;
        int i3 = i1 + 41;
        stateIndex = i3 % 128;
        int i4 = i3 % 2;
        return str;
    }

    private void setTimezone(String str) {
        int i = stateCounter + 27;
        stateIndex = i % 128;
        int i1 = i % 2 == 0 ? 0 : 1;
        this.timezone = str;
        if (i1 == 0) {
            throw null;
        }
    }

    @Override
    public final Object invoke(String method, List<Object> args, BridgeCallContext context) {
        int hashCode = method.hashCode();
        int i = 10;
        int i1 = 1;
        switch (hashCode) {
            case -2118395364:
                if (method.equals(xorDecrypt("",
                        Drawable.resolveOpacity(0, 0) + 5927).intern())) {
                    i = 7;
                    break;
                }
                i = -1;
                break;
            case -2061646392:
                i = 12;
                if ((method.equals(decryptPairs(11 - TextUtils.indexOf("", '0', 0, 0),
                        (byte) ((ViewConfiguration.getLongPressTimeout() >> 16) + 68),
                        "").intern()) ? 0 : 1) != 1) {
                    int i2 = stateIndex + 47;
                    stateCounter = i2 % 128;
                    if ((i2 % 2 != 0 ? 7 : 94) != 7) {
                        break;
                    }
                    i = 28;
                    break;
                }
                i = -1;
                break;
            case -1670022962:
                if ((method.equals(decryptPairs(TextUtils.indexOf("", "", 0) + 11,
                        (byte) (ExpandableListView.getPackedPositionGroup(0L) + 101),
                        "").intern()) ? 0 : 1) != 1) {
                    i = 20;
                    break;
                }
                i = -1;
                break;
            case -1616003519:
                if (method.equals(decryptPairs(12 - TextUtils.indexOf("", '0', 0), (byte) (15 - KeyEvent.keyCodeFromString("")),
                        "").intern())) {
                    i = 3;
                    break;
                }
                i = -1;
                break;
            case -1585083924:
                if (method.equals(xorDecrypt("",
                        (ViewConfiguration.getWindowTouchSlop() >> 8) + 29599).intern())) {
                    i = 4;
                    break;
                }
                i = -1;
                break;
            case -1581443134:
                {
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    if (method.equals(xorDecrypt("",
                            59700 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1))
                            .intern())) {
                        i = 21;
                        break;
                    }
                    i = -1;
                    break;
                }
            case -1448564938:
                {
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    if (method.equals(xorDecrypt("",
                            61814 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)).intern())) {
                        i = 19;
                        break;
                    }
                    i = -1;
                    break;
                }
            case -1295434132:
                if (method.equals(xorDecrypt("",
                        (KeyEvent.getMaxKeyCode() >> 16) + 7229).intern())) {
                    int i2 = stateCounter + 71;
                    stateIndex = i2 % 128;
                    if (i2 % 2 == 0) {
                        i = 20;
                        break;
                    }
                    i = 22;
                    break;
                }
                i = -1;
                break;
            case -1207642840:
                i = 6;
                if (method.equals(xorDecrypt("",
                        TextUtils.lastIndexOf("", '0') + 20594).intern())) {
                    break;
                }
                i = -1;
                break;
            case -1027873480:
                if (method.equals(xorDecrypt("",
                        60611 - View.combineMeasuredStates(0, 0)).intern())) {
                    int i2 = stateIndex + 35;
                    stateCounter = i2 % 128;
                    int i3 = i2 % 2;
                    break;
                }
                i = -1;
                break;
            case -869156349:
                if (method.equals(decryptPairs(6 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                        (byte) (105 - (byte) KeyEvent.getModifierMetaStateMask()), "")
                        .intern())) {
                    i = 24;
                    break;
                }
                i = -1;
                break;
            case -841872307:
                {
                    int i2 = 13 - ExpandableListView.getPackedPositionType(0L);
                    float complexToFloat = TypedValue.complexToFloat(0);
                    if ((method.equals(decryptPairs(i2, (byte) (109 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)),
                            "").intern()) ? 0 : i1) != 0) {
                        i = -1;
                        break;
                    }
                    int i3 = stateCounter + 23;
                    stateIndex = i3 % 128;
                    if (i3 % 2 == 0) {
                        i = 3;
                        break;
                    }
                    i = 2;
                    break;
                }
            case -587837303:
                if (method.equals(xorDecrypt("",
                        33353 - View.MeasureSpec.getSize(0)).intern())) {
                    i = 16;
                    break;
                }
                i = -1;
                break;
            case -75693804:
                if ((method.equals(decryptPairs(TextUtils.getCapsMode("", 0, 0) + 7,
                        (byte) (36 - (ViewConfiguration.getTouchSlop() >> 8)), "")
                        .intern()) ? 1 : 0) != 0) {
                    i = 1;
                    break;
                }
                i = -1;
                break;
            case 476302072:
                if (method.equals(decryptPairs(Color.argb(0, 0, 0, 0) + 14, (byte) (Color.green(0) + 51),
                        "").intern())) {
                    i = 23;
                    break;
                }
                i = -1;
                break;
            case 684328276:
                {
                    float complexToFloat = TypedValue.complexToFloat(0);
                    if ((method.equals(decryptPairs((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 12,
                            (byte) (View.combineMeasuredStates(0, 0) + 87),
                            "").intern()) ? 97 : 89) != 89) {
                        int i2 = stateIndex + 103;
                        stateCounter = i2 % 128;
                        i = i2 % 2 != 0 ? 92 : 13;
                        break;
                    }
                    i = -1;
                    break;
                }
            case 1014959530:
                if (method.equals(xorDecrypt("",
                        39659 - (KeyEvent.getMaxKeyCode() >> 16)).intern())) {
                    int i2 = stateCounter + 35;
                    stateIndex = i2 % 128;
                    i = i2 % 2 == 0 ? 55 : 18;
                    break;
                }
                i = -1;
                break;
            case 1076166944:
                if (method.equals(decryptPairs(13 - TextUtils.indexOf("", ""), (byte) (TextUtils.indexOf("", '0', 0) + 15),
                        "").intern())) {
                    i = 9;
                    break;
                }
                i = -1;
                break;
            case 1243605525:
                {
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    int i2 = zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1;
                    i = 17;
                    if ((method.equals(decryptPairs(17 - i2, (byte) (125 - Color.red(0)),
                            "").intern()) ? 30
                            : 83) != 30) {
                        i = -1;
                    }
                    break;
                }
            case 1330288580:
                if (method.equals(decryptPairs(10 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                        (byte) (40 - android.os.Process.getGidForName("")),
                        "").intern())) {
                    i = 11;
                    break;
                }
                i = -1;
                break;
            case 1390601082:
                if (method.equals(decryptPairs(7 - TextUtils.lastIndexOf("", '0'), (byte) (16 - Gravity.getAbsoluteGravity(0, 0)),
                        "").intern())) {
                    int i2 = stateCounter + 43;
                    stateIndex = i2 % 128;
                    i = (i2 % 2 == 0 ? 1 : 0) != 1 ? 14 : 59;
                    break;
                }
                i = -1;
                break;
            case 1799130848:
                if (method.equals(decryptPairs((android.os.Process.myPid() >> 22) + 15,
                        (byte) (39 - (ViewConfiguration.getWindowTouchSlop() >> 8)),
                        "").intern())) {
                    i = 5;
                    break;
                }
                i = -1;
                break;
            case 1850298156:
                if (method.equals(decryptPairs(13 - (android.os.Process.myPid() >> 22), (byte) (TextUtils.indexOf("", '0', 0) + 29),
                        "").intern())) {
                    i = 8;
                    break;
                }
                i = -1;
                break;
            case 1951713542:
                if (method.equals(decryptPairs(TextUtils.indexOf("", '0') + 9, (byte) (39 - (android.os.Process.myPid() >> 22)),
                        "").intern())) {
                    i = 15;
                    break;
                }
                i = -1;
                break;
            case 1984415776:
                if (method.equals(decryptPairs(7 - (ViewConfiguration.getLongPressTimeout() >> 16),
                        (byte) (91 - (ViewConfiguration.getWindowTouchSlop() >> 8)),
                        "").intern())) {
                    i = 0;
                    break;
                }
                i = -1;
                break;
            default:
                i = -1;
                break;
        }
        switch (i) {
            case 0:
                setBundleId(getArgument(args, 0, String.class));
                break;
            case 1:
                return getBundleId();
            case 2:
                setSdkVersion(getArgument(args, 0, String.class));
                break;
            case 3:
                return getSdkVersion();
            case 4:
                setCarrierName(getArgument(args, 0, String.class));
                break;
            case 5:
                return getCarrierName();
            case 6:
                setTimezone(getArgument(args, 0, String.class));
                break;
            case 7:
                return getTimezone();
            case 8:
                setNetworkType(getArgument(args, 0, String.class));
                break;
            case 9:
                return getNetworkType();
            case 10:
                setAppKey(getArgument(args, 0, String.class));
                break;
            case 11:
                return getAppKey();
            case 12:
                setUserAgent(getArgument(args, 0, String.class));
                break;
            case 13:
                return getUserAgent();
            case 14:
                setLocale(getArgument(args, 0, String.class));
                break;
            case 15:
                return getLocale();
            case 16:
                setOsVersion(getArgument(args, 0, String.class));
                break;
            case 17:
                return getOsVersion();
            case 18:
                setAdUnitId(getArgument(args, 0, String.class));
                break;
            case 19:
                return getAdUnitId();
            case 20:
                setSessionId(getArgument(args, 0, String.class));
                break;
            case 21:
                return getSessionId();
            case 22:
                setDeviceId(getArgument(args, 0, String.class));
                break;
            case 23:
                return getDeviceId();
            case 24:
                {
                    JSONObject buildJson = buildJson();
                    int i2 = stateIndex + 101;
                    stateCounter = i2 % 128;
                    if (i2 % 2 != 0) {
                        ((DeviceInfo) null).superHashCode();
                        throw null;
                    }
                    return buildJson;
                }
            default:
                break;
        }
        return null;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
