/*
 * Reads one item object into a label, an ad type, an optional extras object, a tag list, a name
 * and a link. Each value is looked up under a key that this class's own decodeString produces at
 * run time. The string values pass through Strings.sanitize. The type starts as UNKNOWN and
 * changes only when its text is non-empty. All fields are set once in the constructor and
 * afterwards are only read through the getters.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class AdRecord {

    private List<String> tags;
    private ISAdQualityAdType adQualityAdType = ISAdQualityAdType.UNKNOWN;
    private String label;

    private static int cipherMask;
    private static char cipherSeed;
    /**
     * decodeString casts its XOR result to char, so only the low 16 bits of this long affect each
     * output char.
     */
    private static long cipherKey = -5695705260741544488L;

    /**
     * A null input throws NullPointerException at the first optString call, because no field is
     * read behind a null check.
     */
    public AdRecord(JSONObject input) {

        this.label = Strings.sanitize(input.optString(decodeString((char) (TextUtils.getCapsMode("", 0, 0) + 11887), "",
                "", ViewConfiguration.getMinimumFlingVelocity() >> 16,
                "").intern()));

        char typeSeed = (char) (MotionEvent.axisFromString("") + 19792);
        float scrollFriction = ViewConfiguration.getScrollFriction();
        String rawType = Strings.sanitize(input.optString(decodeString(typeSeed, "", "",
                (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1, "").intern()));
        // An empty or missing type keeps UNKNOWN. Any other text must be a decimal int, or
        // Integer.parseInt throws NumberFormatException out of the constructor. The parsed number
        // is then mapped by ISAdQualityAdType.fromInt.
        if (!TextUtils.isEmpty(rawType)) {
            this.adQualityAdType = ISAdQualityAdType.fromInt(Integer.parseInt(rawType));
        }

        // optJSONObject returns null when the key is absent or holds a non-object, so getExtras
        // can return null.
        this.extras = input.optJSONObject(decodeString((char) (44231 - (ViewConfiguration.getDoubleTapTimeout() >> 16)),
                "", "",
                ViewConfiguration.getKeyRepeatDelay() >> 16, "").intern());
        // A fresh empty list is created for every record as the helper's last argument, so no two
        // records share that list instance.
        this.tags = JsonArrayHelper.optStringList(input, decodeString((char) View.resolveSizeAndState(0, 0, 0),
                "", "",
                TextUtils.getTrimmedLength(""), "").intern(), new ArrayList<String>());
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        this.name = Strings.sanitize(input.optString(decodeString((char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                "", "",
                ViewConfiguration.getKeyRepeatTimeout() >> 16, "").intern()));
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        this.link = Strings.sanitize(input.optString(decodeString((char) (51440
                - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)),
                "",
                "", ViewConfiguration.getMinimumFlingVelocity() >> 16,
                "").intern()));
    }

    public final JSONObject getExtras() {
        return this.extras;
    }

    public final ISAdQualityAdType getType() {
        return this.adQualityAdType;
    }

    public final String getLink() {
        return this.link;
    }
    private String link;

    public final String getName() {
        return this.name;
    }

    private String name;
    private JSONObject extras;
    public final List<String> getTags() {
        return this.tags;
    }
    public final String getLabel() {
        return label;
    }

    // Decodes an obfuscated string constant.
    private static String decodeString(char seed, String data, String boxSeed, int boxOffset, String keySeed) {
        char[] cArray1 = keySeed != null ? keySeed.toCharArray() : null;
        char[] cArray = boxSeed != null ? boxSeed.toCharArray() : null;
        char[] cArray2 = data != null ? data.toCharArray() : null;
        // This locks the same DecodeState2 lock and shared counters as AdConfig's decodeString, so
        // a decode in either class waits for one in the other.
        synchronized (DecodeState2.lock) {
            char[] cArray3 = (char[]) cArray1.clone();
            char[] cArray4 = (char[]) cArray.clone();
            cArray3[0] = (char) (seed ^ cArray3[0]);
            cArray4[2] += (char) boxOffset;
            int length = cArray2.length;
            char[] dataOut = new char[length];
            DecodeState2.index = 0;
            while (DecodeState2.index < length) {
                int boxIdx1 = (DecodeState2.index + 2) % 4;
                int boxIdx2 = (DecodeState2.index + 3) % 4;
                // This is the same mixing step as in AdConfig. The box slot (i + 3) % 4 is
                // rewritten from the old key value before that key slot takes the new running
                // value.
                DecodeState2.current = (char) ((cArray3[DecodeState2.index % 4] * 32718 + cArray4[boxIdx1]) % 65535);
                cArray4[boxIdx2] = (char) ((cArray3[boxIdx2] * 32718 + cArray4[boxIdx1]) / 65535);
                cArray3[boxIdx2] = DecodeState2.current;
                char c1 = cArray2[DecodeState2.index];
                dataOut[DecodeState2.index] = (char) (cArray3[boxIdx2] ^ c1 ^ cipherKey ^ cipherMask ^ cipherSeed);
                DecodeState2.index++;
            }
            return new String(dataOut);
        }
    }
}
