/*
 * Bridge-callable holder of a url, title, prefix, score and two flags that script calls read and
 * write by method name. invoke maps each name to an action number, then runs a getter, a setter,
 * buildLabel or toJson. toJson leaves out unset or empty values and returns an empty object when
 * nothing is set. Method names and label parts are rebuilt at run time by decodeXor or
 * decodeBlocks, each under its own table lock. The static counters branchState and branchCounter
 * are shared by all instances, and nearly every method advances them.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import android.graphics.PointF;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RevenueData extends ArgumentReader implements BridgeCallable {
    /**
     * decodeXor masks the char at offset n with the low 16 bits of n × xorKey.
     */
    private static long xorKey = -4811924291987677534L;
    // Opaque control-flow state shared by all methods.
    private static int branchCounter;
    /**
     * Both counters are only assigned a non-negative sum modulo 128, so they stay in 0..127.
     */
    private static int branchState = 1;
    /**
     * Round keys of decodeBlocks: teaKey0 and teaKey1 mix into the second char of each pair,
     * teaKey2 and teaKey3 into the first.
     */
    private static char teaKey3 = '\u57b7';
    private static char teaKey1 = '\u57ea';
    private static char teaKey2 = '\uc198';
    private static char teaKey0 = '\u1cc7';
    private String url;
    private String title;
    private boolean flagged;
    /**
     * Starts non-null, so a label built before any setPrefix call holds no "null" text.
     */
    private String prefix = "";
    /**
     * -1.0 means no score: toJson writes the score only when it is above -1.0, so setScore(0.5) is
     * exported but setScore(-1.0) or setScore(-3.0) is not.
     */
    private double score = -1.0d;
    private boolean enabled = false;

    /**
     * Works in two steps: the first switch narrows by hashCode and confirms with equals against a
     * decoded name, giving an action number or -1; the second switch runs that action. Setters
     * read argument 0 of list as the needed type through getArgument and return null; getters
     * return the field.
     */
    @Override
    public final Object invoke(String s, List<Object> list, BridgeCallContext context) {
        int hashCode = s.hashCode();
        // i starts at 7 because case 1641431166 breaks on a match without assigning i, and 7
        // selects isFlagged.
        int i = 7;
        // Tests of the form "(equals ? 0 : i1) != 0" are true exactly when equals fails, so they
        // route non-matches to -1.
        int i1 = 1;
        switch (hashCode) {
            case -2010356102:
                // The second decoder argument is the length of the decoded name, built from a
                // constant and a platform call.
                if ((s.equals(decodeBlocks("",
                        20 - TextUtils.indexOf("", '0')).intern()) ? 0 : i1) != 0) {
                    i = -1;
                    break;
                }
                i = 12;
                break;
            case -1679773410:
                if (s.equals(decodeBlocks("",
                        62 - AndroidCharacter.getMirror('0')).intern())) {
                    i = 8;
                    break;
                }
                i = -1;
                break;
            case -1457409854:
                {
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    // This case, -303276684 and 1402845873 decode their name with decodeXor, which
                    // hands its int argument on to CryptoTables.transform.
                    if (s.equals(decodeXor("",
                            packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1).intern())) {
                        i = 1;
                        break;
                    }
                    i = -1;
                    break;
                }
            case -1033133001:
                if ((s.equals(decodeBlocks("",
                        11 - TextUtils.indexOf("", '0', 0, 0)).intern()) ? 90 : 26) != 26) {
                    i = 4;
                    break;
                }
                i = -1;
                break;
            case -869156349:
                if ((s.equals(decodeBlocks("",
                        (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 6).intern()) ? 0 : 1) != 1) {
                    i = 13;
                    break;
                }
                i = -1;
                break;
            case -303276684:
                if ((s.equals(decodeXor("",
                        KeyEvent.keyCodeFromString("")).intern()) ? 0 : i1) != 0) {
                    i = -1;
                    break;
                }
                i = 3;
                break;
            case 91962794:
                {
                    float length = PointF.length(0.0F, 0.0F);
                    if (s.equals(decodeBlocks("",
                            (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 14).intern())) {
                        i = 9;
                        break;
                    }
                    i = -1;
                    break;
                }
            case 701278346:
                if (s.equals(decodeBlocks("",
                        17 - (android.os.Process.myTid() >> 22)).intern())) {
                    // With branchState 1, 1 + 89 = 90 is even, so i becomes 6 and setFlagged runs;
                    // an odd sum gives 121, which no action handles, so the call returns null.
                    int i2 = branchState + 89;
                    branchCounter = i2 % 128;
                    i = i2 % 2 != 0 ? 121 : 6;
                    break;
                }
                i = -1;
                break;
            case 1006114614:
                {
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    if (s.equals(decodeBlocks("",
                            (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 15).intern())) {
                        int i2 = branchCounter + 23;
                        branchState = i2 % 128;
                        int i3 = i2 % 2;
                        i = 0;
                        break;
                    }
                    i = -1;
                    break;
                }
            case 1009851624:
                if ((s.equals(decodeBlocks("",
                        21 - TextUtils.lastIndexOf("", '0')).intern()) ? 31 : 34) != 34) {
                    int i2 = branchCounter + 11;
                    branchState = i2 % 128;
                    int i3 = i2 % 2;
                    i = 2;
                    break;
                }
                i = -1;
                break;
            case 1314266045:
                {
                    if ((s.equals(decodeBlocks("",
                            11 - TextUtils.getOffsetAfter("", 0)).intern()) ? 1 : 0) != 1) {
                        i = -1;
                        break;
                    }
                    int i2 = branchCounter + 7;
                    branchState = i2 % 128;
                    int i3 = i2 % 2;
                    i = 10;
                    break;
                }
            case 1402845873:
                {
                    if ((s.equals(decodeXor("",
                            ViewConfiguration.getMinimumFlingVelocity() >> 16).intern()) ? 0 : i1) != 0) {
                        i = -1;
                        break;
                    }
                    int i2 = branchCounter + 105;
                    int i3 = branchState = i2 % 128;
                    int i4 = i2 % 2;
                    int i5 = i3 + 93;
                    branchCounter = i5 % 128;
                    int i6 = i5 % 2;
                    i = 11;
                    break;
                }
            case 1641431166:
                {
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    if (s.equals(decodeBlocks("",
                            18 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)).intern())) {
                        break;
                    }
                    i = -1;
                    break;
                }
            case 1712841667:
                if ((s.equals(decodeBlocks("",
                        (android.os.Process.myTid() >> 22) + 12).intern()) ? 0 : i1) != 0) {
                    i = -1;
                    break;
                }
                i = 5;
                break;
            // A name whose hash matches no case gets -1 and so returns null.
            default:
                i = -1;
                break;
        }
        switch (i) {
            case 0:
                setTitle(getArgument(list, 0, String.class));
                break;
            case 1:
                return getTitle();
            case 2:
                setPrefix(getArgument(list, 0, String.class));
                break;
            case 3:
                return getPrefix();
            case 4:
                // The Double is passed on boxed; setScore unboxes it.
                setScore(getArgument(list, 0, Double.class));
                break;
            case 5:
                return getScore();
            case 6:
                // The Boolean argument is unboxed here before setFlagged stores it.
                setFlagged(getArgument(list, 0, Boolean.class).booleanValue());
                break;
            case 7:
                return isFlagged();
            case 8:
                setUrl(getArgument(list, 0, String.class));
                break;
            case 9:
                return getUrl();
            case 10:
                setEnabled(getArgument(list, 0, Boolean.class).booleanValue());
                break;
            case 11:
                return isEnabled();
            case 12:
                return buildLabel();
            case 13:
                {
                    JSONObject object = toJson();
                    int i2 = branchState + 93;
                    branchCounter = i2 % 128;
                    int i3 = i2 % 2;
                    return object;
                }
            default:
                break;
        }
        // Setters, action -1 and any other unhandled number all end here with null.
        return null;
    }

    /**
     * Label = decoded head + prefix + decoded separator + one of two decoded suffixes, chosen by
     * isFlagged.
     */
    private String buildLabel() {
        int i = branchCounter + 125;
        branchState = i % 128;
        int i1 = i % 2;
        String suffix;
        // The 51/3 test is true exactly when the record is flagged.
        if ((isFlagged() ? 51 : 3) != 3) {
            suffix = decodeBlocks("",
                    10 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern();
            int i2 = branchCounter + 105;
            branchState = i2 % 128;
            int i3 = i2 % 2;
        } else {
            suffix = decodeBlocks("", Gravity.getAbsoluteGravity(0, 0) + 6).intern();
        }
        return new StringBuilder()
                .append(decodeBlocks("",
                TextUtils.getCapsMode("", 0, 0) + 10).intern()).append(prefix)
                .append(decodeBlocks("", TextUtils.indexOf("", "", 0, 0) + 1).intern()).append(suffix).toString();
    }

    /**
     * Builds {DETAILS: {...}} from the fields; the counter updates do not change which fields go
     * in.
     */
    public final JSONObject toJson() {
        JSONObject jSONObject = new JSONObject();
        JSONObject jSONObject2 = new JSONObject();
        // A JSONException, such as org.json refusing a NaN or infinite score, ends this block
        // early; entries already written stay, and the next block still runs.
        try {
            // org.json's put with a null value stores nothing, so an unset title or url adds no
            // key.
            jSONObject2.put(StringDecoder.TITLE, this.title);
            if ((this.score > -1.0d ? 2 : 44) != 44) {
                jSONObject2.put(StringDecoder.SCORE, this.score);
            }
            jSONObject2.put(StringDecoder.URL, this.url);
        } catch (JSONException unused) {
        }
        try {
            // DETAILS is attached only when at least one entry was written; with no title, url or
            // score the result is an empty object.
            if ((jSONObject2.length() > 0 ? 55 : 98) != 98) {
                // The ENABLED entry is considered only while enabled is true; a disabled record
                // never carries one.
                if ((this.enabled ? 0 : 1) != 1) {
                    int i = branchState + 3;
                    branchCounter = i % 128;
                    int i1 = i % 2;
                    // The boolean written follows the parity of branchState + 3: an odd sum writes
                    // false, an even sum writes true.
                    if ((i1 != 0 ? 0 : 1) != 1) {
                        jSONObject2.put(StringDecoder.ENABLED, false);
                    } else {
                        jSONObject2.put(StringDecoder.ENABLED, true);
                    }
                }
                jSONObject.put(StringDecoder.DETAILS, jSONObject2);
            }
        } catch (JSONException unused2) {
        }
        int i = branchCounter + 93;
        branchState = i % 128;
        int i1 = i % 2;
        return jSONObject;
    }

    /**
     * Reads flagged and advances both counters; invoke and buildLabel both use it.
     */
    private boolean isFlagged() {
        int i = branchState + 99;
        int i1 = i % 128;
        branchCounter = i1;
        if ((i % 2 != 0 ? 1 : 0) == 1) {
            ((RevenueData) null).superHashCode();
            throw null;
        }
        boolean flagged = this.flagged;
        i1 += 53;
        branchState = i1 % 128;
        int i2 = i1 % 2;
        return flagged;
    }

    public final void setUrl(final String str) {
        int i = branchState + 125;
        branchCounter = i % 128;
        int i1 = i % 2 != 0 ? 59 : 99;
        this.url = str;
        if (i1 != 99) {
            ((RevenueData) null).superHashCode();
            throw null;
        }
    }

    private String getUrl() {
        int i = branchState + 15;
        branchCounter = i % 128;
        if ((i % 2 != 0 ? 0 : 1) == 0) {
            ((RevenueData) null).superHashCode();
            throw null;
        }
        return this.url;
    }

    public final void setTitle(final String str) {
        int i = branchState;
        int i1 = i + 77;
        branchCounter = i1 % 128;
        int i2 = i1 % 2;
        this.title = str;
        int i3 = i + 19;
        branchCounter = i3 % 128;
        if ((i3 % 2 != 0 ? 86 : 41) == 86) {
            ((RevenueData) null).superHashCode();
            throw null;
        }
    }

    private String getTitle() {
        int i = branchCounter;
        int i1 = i + 47;
        branchState = i1 % 128;
        String str;
        if ((i1 % 2 == 0 ? 1 : 0) != 1) {
            str = this.title;
        } else {
            str = this.title;
            int i2 = 21 / 0;
        }
        i += 79;
        branchState = i % 128;
        if ((i % 2 == 0 ? 47 : 37) != 37) {
            int i2 = 34 / 0;
        }
        return str;
    }

    private void setFlagged(boolean z) {
        int i = branchState + 111;
        int i1 = branchCounter = i % 128;
        int i2 = i % 2;
        this.flagged = z;
        int i3 = i1 + 55;
        branchState = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * d is unboxed with doubleValue, so it must be non-null.
     */
    public final void setScore(final Double d) {
        int i = branchState + 29;
        branchCounter = i % 128;
        if ((i % 2 != 0 ? 90 : 27) != 27) {
            this.score = d.doubleValue();
            throw null;
        }
        this.score = d.doubleValue();
        int i1 = branchCounter + 95;
        branchState = i1 % 128;
        int i2 = i1 % 2;
    }

    /**
     * Boxes the stored primitive, so a score that was never set reads back as -1.0.
     */
    private Double getScore() {
        int i = branchCounter + 71;
        branchState = i % 128;
        int i1 = i % 2;
        Double d = this.score;
        int i2 = branchState + 107;
        branchCounter = i2 % 128;
        if ((i2 % 2 != 0 ? 0 : 1) == 0) {
            ((RevenueData) null).superHashCode();
            throw null;
        }
        return d;
    }

    /**
     * A null str is stored as is, and buildLabel then appends "null".
     */
    private void setPrefix(final String str) {
        int i = branchCounter + 71;
        int i1 = branchState = i % 128;
        int i2 = i % 2;
        this.prefix = str;
        int i3 = i1 + 9;
        branchCounter = i3 % 128;
        int i4 = i3 % 2;
    }

    private String getPrefix() {
        int i = branchCounter + 113;
        int i1 = i % 128;
        branchState = i1;
        if ((i % 2 == 0 ? 65 : 85) == 65) {
            ((RevenueData) null).superHashCode();
            throw null;
        }
        String str = this.prefix;
        i1 += 77;
        branchCounter = i1 % 128;
        if ((i1 % 2 != 0 ? 0 : 1) != 1) {
            ((RevenueData) null).superHashCode();
            throw null;
        }
        return str;
    }

    /**
     * Setting false removes ENABLED from the next toJson output; setting true adds it only when
     * details also has an entry.
     */
    public final void setEnabled(final boolean z) {
        int i = branchState;
        int i1 = i + 101;
        branchCounter = i1 % 128;
        int i2 = i1 % 2;
        this.enabled = z;
        int i3 = i + 73;
        branchCounter = i3 % 128;
        int i4 = i3 % 2;
    }

    private boolean isEnabled() {
        int i = branchCounter + 13;
        int i1 = i % 128;
        branchState = i1;
        boolean z;
        if ((i % 2 == 0 ? 1 : 0) != 0) {
            z = this.enabled;
            int i2 = 43 / 0;
        } else {
            z = this.enabled;
        }
        i1 += 125;
        branchCounter = i1 % 128;
        int i2 = i1 % 2;
        return z;
    }

    // Decodes an obfuscated string literal with the XOR key.
    private static String decodeXor(String s, int i) {
        char[] cs = s != null ? s.toCharArray() : null;
        String s1;
        // CryptoTables.cursor and offset are shared statics, so the lock keeps concurrent decodes
        // from moving each other's position.
        synchronized (CryptoTables.lock) {
            // The first four chars of transform's output act as a rotating mask. From index 4,
            // each char is XORed with cs1[cursor % 4] and with (cursor - 4) × xorKey truncated to
            // a char; only the chars after the first four are returned. For example, index 6 uses
            // cs1[2] and 2 × xorKey.
            char[] cs1 = CryptoTables.transform(xorKey, cs, i);
            CryptoTables.cursor = 4;
            while (CryptoTables.cursor < cs1.length) {
                CryptoTables.offset = CryptoTables.cursor - 4;
                cs1[CryptoTables.cursor] = (char) (int) (cs1[CryptoTables.cursor] ^ cs1[CryptoTables.cursor % 4] ^ CryptoTables.offset * xorKey);
                CryptoTables.cursor++;
            }
            s1 = new String(cs1, 4, cs1.length - 4);
        }
        return s1;
    }

    // Decodes an obfuscated string literal two chars at a time with a TEA-like block cipher.
    private static String decodeBlocks(String s, int i) {
        // Each step reads cs[cursor + 1], so the input needs an even length; i must not exceed
        // that length, because only the first i chars are kept.
        char[] cs = s != null ? s.toCharArray() : null;
        String s1;
        // CharDecodeState.cursor is a shared static index, so decoding runs under its lock.
        synchronized (CharDecodeState.lock) {
            char[] cs1 = new char[cs.length];
            CharDecodeState.cursor = 0;
            char[] cs2 = new char[2];
            while (CharDecodeState.cursor < cs.length) {
                cs2[0] = cs[CharDecodeState.cursor];
                cs2[1] = cs[CharDecodeState.cursor + 1];
                // Round constant: 58224 in round 1, 58224 - 40503 = 17721 in round 2, dropping by
                // 40503 for each of the 16 rounds.
                int i1 = 58224;
                for (int i2 = 0; i2 < 16; i2++) {
                    char c = cs2[1];
                    char c1 = cs2[0];
                    // The second char is updated first from the current first char, then the first
                    // char from the new second char, so the order of these two lines must stay.
                    char c2 = (char) (c - (c1 + i1 ^ (c1 << 4) + teaKey0 ^ (c1 >>> 5) + teaKey1));
                    cs2[1] = c2;
                    int i3 = c2 + i1 ^ (c2 << 4) + teaKey2;
                    cs2[0] = (char) (c1 - ((c2 >>> 5) + teaKey3 ^ i3));
                    i1 -= 40503;
                }
                cs1[CharDecodeState.cursor] = cs2[0];
                cs1[CharDecodeState.cursor + 1] = cs2[1];
                CharDecodeState.cursor += 2;
            }
            s1 = new String(cs1, 0, i);
        }
        return s1;
    }

    /**
     * Returns the hash from the superclass's hashCode.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
