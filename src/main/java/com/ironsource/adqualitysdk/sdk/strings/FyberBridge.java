/*
 * A bridge to the Fyber SDK. getVersion reports Fyber's release version string, and findClass maps
 * names to the Fyber, OfferWallActivity and Offer classes. A name is first picked out by its hash
 * code and then confirmed by equals against a literal from decodeString. createHandlers supplies
 * an empty map, and every method steps the static counters shared across instances.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.fyber.Fyber;
import com.fyber.ads.internal.Offer;
import com.fyber.ads.ofw.OfferWallActivity;

import java.util.HashMap;
import java.util.Map;

public final class FyberBridge extends BaseBridge {
    // Counters driving the opaque branch checks below.
    private static int branchState = 1;
    private static int branchCounter = 0;
    private static int cipherOffset = 159;

    public FyberBridge(String className) {
        super(className);
    }

    // Decodes an obfuscated literal: shifts each char, then optionally rotates and reverses the result.
    private static String decodeString(int length, String encoded, boolean reverse, int rotation, int offset) {
        char[] buffer = encoded != null ? encoded.toCharArray() : null;
        synchronized (CharCipher.lock) {
            char[] output = new char[length];
            CharCipher.index = 0;
            while (CharCipher.index < length) {
                CharCipher.ch = buffer[CharCipher.index];
                output[CharCipher.index] = (char) (CharCipher.ch + offset);
                output[CharCipher.index] = (char) (output[CharCipher.index] - cipherOffset);
                CharCipher.index += 1;
            }
            if (rotation > 0) {
                CharCipher.shift = rotation;
                buffer = new char[length];
                System.arraycopy(output, 0, buffer, 0, output.length);
                System.arraycopy(buffer, 0, output, output.length - CharCipher.shift, CharCipher.shift);
                System.arraycopy(buffer, CharCipher.shift, output, 0, output.length - CharCipher.shift);
            }
            if (reverse) {
                buffer = new char[length];
                CharCipher.index = 0;
                while (CharCipher.index < length) {
                    buffer[CharCipher.index] = output[(output.length - CharCipher.index) - 1];
                    CharCipher.index += 1;
                }
                output = buffer;
            }
            encoded = new String(output);
        }
        return encoded;
    }

    @Override
    public final String getVersion() {
        int v0 = branchState;
        branchCounter = (v0 + 19) % 128;
        boolean odd = (v0 + 19) % 2 != 0;
        // The value is read straight from Fyber.RELEASE_VERSION_STRING, and the counter updates
        // around it do not change it.
        String version = Fyber.RELEASE_VERSION_STRING;
        int v1 = branchState;
        branchCounter = (v1 + 73) % 128;
        if ((v1 + 73) % 2 != 0) {
            int v2 = 23 / 0;
            return version;
        }
        else {
            return version;
        }
    }

    @Override
    final Class findClass(String name) {
        // A null name throws NullPointerException at hashCode. The first switch turns the name
        // into an index from 0 to 3, or -1, and the second switch maps that index to a class. The
        // starting value 12 is always overwritten.
        int i = 12;
        // Each case value has to equal the hashCode of the literal compared inside it, or that
        // case can never match. The equals check rejects other strings with the same hash, so such
        // a name gets -1 and then null.
        switch (name.hashCode()) {
            case 68348604:
                if (name.equals(decodeString(5 - View.resolveSizeAndState(0, 0, 0), "", true, 4 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), (TextUtils.getCapsMode("", 0, 0) + 259)).intern())) {
                    i = 0;
                    break;
                }
                i = -1;
                break;
            case 76098108:
                if (name.equals(decodeString(TextUtils.indexOf("", "", 0) + 5, "", true, 1 - Drawable.resolveOpacity(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0) + 258).intern())) {
                    int v0 = branchState;
                    branchCounter = (v0 + 105) % 128;
                    int v1 = (v0 + 105) % 2;
                    int v2 = branchCounter;
                    branchState = (v2 + 3) % 128;
                    int v3 = (v2 + 3) % 2;
                    i = 3;
                    break;
                }
                i = -1;
                break;
            case 701989717:
                if (name.equals(decodeString(KeyEvent.keyCodeFromString("") + 17, "", false, 4 - View.resolveSize(0, 0), 260 - TextUtils.lastIndexOf("", '0', 0, 0)).intern())) {
                    i = 1;
                    break;
                }
                i = -1;
                break;
            case -2030618966:
                if (name.equals(decodeString(TextUtils.lastIndexOf("", '0', 0) + 36, "", true, (ViewConfiguration.getLongPressTimeout() >> 16) + 12, 256 - ExpandableListView.getPackedPositionGroup(0L)).intern())) {
                    i = 2;
                    break;
                }
                i = -1;
                break;
            default:
                i = -1;
        }
        switch (i) {
            case 0:
                return Fyber.class;
            case 1:
            // Indices 1 and 2 stand for two different names that resolve to the same
            // OfferWallActivity class.
            case 2:
                return OfferWallActivity.class;
            case 3:
                return Offer.class;
            default:
                int v0 = branchCounter + 95;
                branchState = v0 % 128;
                if (v0 % 2 == 0) {
                    int v1 = 7 / 0;
                }
                return null;
        }
    }

    @Override
    final Map<String, BaseBridge.BridgeHandler> createHandlers() {
        // A new empty map on each call, so this bridge registers no handlers.
        Map<String, BaseBridge.BridgeHandler> map = new HashMap<>();
        int v0 = branchState;
        branchCounter = (v0 + 43) % 128;
        int v1 = (v0 + 43) % 2;
        return map;
    }
}
