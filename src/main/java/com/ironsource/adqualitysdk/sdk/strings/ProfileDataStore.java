/*
 * Keeps a per-instance profile made of five append-only lists of distinct strings, two SessionInfo
 * slots and a JSON object of extra string values, and exposes all of it through invoke, which maps
 * a string method name to a private accessor. A call arrives as a name plus an argument list, and
 * invoke resolves the name by hash code and then an equals check against a decoded constant. The
 * matched operation adds to a list, sets or reads a slot, or writes or reads one key in the extra
 * object. toJson gathers the set slots, the non-empty lists and the extra object into one
 * JSONObject. The two decode helpers share only the static keys with the rest of the class, and
 * each guards its scratch fields with its own lock.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.Process;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProfileDataStore
        extends ArgumentReader
        implements BridgeCallable {
    /**
     * One of four 16-bit keys used in every round of decodeString: keyA and keyB enter the update
     * of the second character of a pair, and keyC and keyD enter the update of the first.
     */
    private static char keyA = '\u6f6f';
    // counters driving the parity checks spread through the methods
    private static int stateIndex = 1;
    private static char keyB = '\ua5d1';
    private static char keyC = '\ua3ce';
    private static int stateIndexAlt;
    private static char keyD = '\uf018';
    /**
     * Mixed into every character in decodeXor; the XOR is computed as a long and then cast to
     * char, so only the low 16 bits of this value reach the output.
     */
    private static long xorKey = -5920194133909097984L;
    /**
     * Set only through setDeviceInfo, which ignores null, so this class can replace it but never
     * clears it; null means it was never set, and toJson then leaves it out.
     */
    private SessionInfo deviceInfo;
    /**
     * Same rules as deviceInfo, applied through setAppInfo; toJson writes it first, under its own
     * key.
     */
    private SessionInfo appInfo;
    /**
     * Each of the five lists below grows only through addUnique or addAllUnique, and nothing in
     * this class removes entries. The getters hand out these same list objects.
     */
    private final List<String> firstNames = new ArrayList<>();
    private final List<String> secondNames = new ArrayList<>();
    private final List<String> thirdNames = new ArrayList<>();
    private final List<String> fourthNames = new ArrayList<>();
    private final List<String> fifthNames = new ArrayList<>();
    /**
     * Holds the single values written by the set*Value methods plus whatever setExtraData
     * installs; toJson emits it as one string field, not as a nested object.
     */
    private JSONObject extraData = new JSONObject();

    /**
     * Builds the snapshot returned for operation 34 of invoke. Each set SessionInfo contributes
     * its getValue() result, each non-empty list becomes a JSONArray, and extraData is added as
     * its toString() text. Unset slots, empty lists and an empty extraData are skipped entirely,
     * so a store nothing has been added to yields an empty object.
     */
    private JSONObject toJson() {
        JSONObject result = new JSONObject();
        try {
            if (this.appInfo != null) {
                result.put(StringDecoder.appInfoKey, this.appInfo.getValue());
            }
            if (this.deviceInfo != null) {
                int n = stateIndexAlt + 31;
                stateIndex = n % 128;
                result.put(StringDecoder.decodedString21, this.deviceInfo.getValue());
                if (n % 2 == 0) {
                    ((ProfileDataStore) null).superHashCode();
                    throw null;
                }
            }
            // Lists are written in a fixed order, first through fifth, each under its own key; the
            // same keys are also used by the set*Value methods, but those values live inside
            // extraData.
            if (this.firstNames.size() > 0) {
                result.put(StringDecoder.decodedString23, new JSONArray(this.firstNames));
            }
            if (this.secondNames.size() > 0) {
                result.put(StringDecoder.decodedString26, new JSONArray(this.secondNames));
            }
            if (this.thirdNames.size() > 0) {
                result.put(StringDecoder.decodedString27, new JSONArray(this.thirdNames));
            }
            if (this.fourthNames.size() > 0) {
                result.put(StringDecoder.decodedString25, new JSONArray(this.fourthNames));
            }
            if (this.fifthNames.size() > 0) {
                result.put(StringDecoder.decodedString24, new JSONArray(this.fifthNames));
            }
            // The extra object is flattened to text so the output holds it as one string value;
            // with a non-null key and value, putOpt behaves like put.
            if (this.extraData.length() > 0) {
                int n = stateIndex + 9;
                stateIndexAlt = n % 128;
                int n4 = n % 2;
                result.putOpt(StringDecoder.decodedString22, this.extraData.toString());
                int n5 = stateIndex + 89;
                stateIndexAlt = n5 % 128;
                int n6 = n5 % 2;
            }
        } catch (JSONException e) {
            // the object built so far is returned
        }
        return result;
    }

    /**
     * Goes through addUnique, so a null or empty name, or one already present, leaves firstNames
     * unchanged; adding "a" and then "a" again gives ["a"].
     */
    private void addFirstName(String name) {
        int n = stateIndexAlt + 65;
        stateIndex = n % 128;
        int n2 = n % 2;
        ProfileDataStore.addUnique(name, this.firstNames);
        int n3 = stateIndexAlt + 123;
        stateIndex = n3 % 128;
        int n4 = n3 % 2;
    }

    /**
     * Appends each element of names that passes addUnique's checks, keeping the order in which
     * elements are first seen; a null list adds nothing.
     */
    private void addFirstNames(List<String> names) {
        int n = stateIndexAlt + 55;
        stateIndex = n % 128;
        if (n % 2 != 0) {
            ProfileDataStore.addAllUnique(names, this.firstNames);
        } else {
            ProfileDataStore.addAllUnique(names, this.firstNames);
            int n2 = 29 / 0;
        }
    }

    /**
     * Returns the live list, not a copy, so a caller that changes it also changes what toJson and
     * hasNames see, and can bypass the uniqueness rule.
     */
    private List<String> getFirstNames() {
        int n = stateIndex;
        int n2 = n + 75;
        stateIndexAlt = n2 % 128;
        int n3 = n2 % 2;
        List<String> result = this.firstNames;
        int n4 = n + 7;
        stateIndexAlt = n4 % 128;
        int n5 = n4 % 2;
        return result;
    }

    /**
     * Same rules as addFirstName, applied to secondNames.
     */
    private void addSecondName(String name) {
        int n = stateIndex + 29;
        stateIndexAlt = n % 128;
        int n2 = n % 2;
        ProfileDataStore.addUnique(name, this.secondNames);
        int n3 = stateIndexAlt + 11;
        stateIndex = n3 % 128;
        int n4 = n3 % 2;
    }

    /**
     * Same rules as addFirstNames, applied to secondNames.
     */
    private void addSecondNames(List<String> names) {
        int n = stateIndexAlt + 95;
        stateIndex = n % 128;
        if (n % 2 == 0) {
            ProfileDataStore.addAllUnique(names, this.secondNames);
            throw null;
        }
        ProfileDataStore.addAllUnique(names, this.secondNames);
    }

    /**
     * Returns the live secondNames list, with the same sharing as getFirstNames.
     */
    private List<String> getSecondNames() {
        int n = stateIndex + 117;
        int n2 = stateIndexAlt = n % 128;
        if (n % 2 != 0) {
            throw null;
        }
        List<String> result = this.secondNames;
        int n3 = n2 + 29;
        stateIndex = n3 % 128;
        int n4 = n3 % 2;
        return result;
    }

    /**
     * Same rules as addFirstName, applied to thirdNames.
     */
    private void addThirdName(String name) {
        int n = stateIndexAlt + 117;
        stateIndex = n % 128;
        int n2 = n % 2;
        ProfileDataStore.addUnique(name, this.thirdNames);
        int n3 = stateIndexAlt + 77;
        stateIndex = n3 % 128;
        if (n3 % 2 == 0) {
            throw null;
        }
    }

    /**
     * Same rules as addFirstNames, applied to thirdNames.
     */
    private void addThirdNames(List<String> names) {
        int n = stateIndex + 39;
        stateIndexAlt = n % 128;
        int n2 = n % 2;
        ProfileDataStore.addAllUnique(names, this.thirdNames);
        int n3 = stateIndex + 29;
        stateIndexAlt = n3 % 128;
        if (n3 % 2 == 0) {
            return;
        }
        int n4 = 76 / 0;
    }

    /**
     * Returns the live thirdNames list; hasNames does not consult this list.
     */
    private List<String> getThirdNames() {
        int n = stateIndexAlt + 123;
        int n2 = n % 128;
        stateIndex = n2;
        if (n % 2 == 0) {
            ((ProfileDataStore) null).superHashCode();
            throw null;
        }
        List<String> result = this.thirdNames;
        n2 += 107;
        stateIndexAlt = n2 % 128;
        int n3 = n2 % 2;
        return result;
    }

    /**
     * Same rules as addFirstName, applied to fourthNames.
     */
    private void addFourthName(String name) {
        int n = stateIndex + 97;
        stateIndexAlt = n % 128;
        int n2 = n % 2 != 0 ? 67 : 23;
        if (n2 != 67) {
            ProfileDataStore.addUnique(name, this.fourthNames);
        } else {
            ProfileDataStore.addUnique(name, this.fourthNames);
            int n3 = 91 / 0;
        }
    }

    /**
     * Same rules as addFirstNames, applied to fourthNames.
     */
    private void addFourthNames(List<String> names) {
        int n = stateIndexAlt + 21;
        stateIndex = n % 128;
        int n2 = n % 2;
        ProfileDataStore.addAllUnique(names, this.fourthNames);
        int n3 = stateIndexAlt + 1;
        stateIndex = n3 % 128;
        if (n3 % 2 == 0) {
            ((ProfileDataStore) null).superHashCode();
            throw null;
        }
    }

    /**
     * Returns the live fourthNames list; like thirdNames, it does not count toward hasNames.
     */
    private List<String> getFourthNames() {
        int n = stateIndex + 41;
        int n2 = stateIndexAlt = n % 128;
        int n3 = n % 2;
        List<String> result = this.fourthNames;
        int n4 = n2 + 75;
        stateIndex = n4 % 128;
        int n5 = n4 % 2;
        return result;
    }

    /**
     * Same rules as addFirstName, applied to fifthNames.
     */
    private void addFifthName(String name) {
        int n = stateIndexAlt + 113;
        stateIndex = n % 128;
        if (n % 2 == 0) {
            ProfileDataStore.addUnique(name, this.fifthNames);
            int n2 = 26 / 0;
        } else {
            ProfileDataStore.addUnique(name, this.fifthNames);
        }
        int n3 = stateIndexAlt + 107;
        stateIndex = n3 % 128;
        if (n3 % 2 == 0) {
            throw null;
        }
    }

    /**
     * Same rules as addFirstNames, applied to fifthNames.
     */
    private void addFifthNames(List<String> names) {
        int n = stateIndexAlt + 85;
        stateIndex = n % 128;
        if (n % 2 != 0) {
            ProfileDataStore.addAllUnique(names, this.fifthNames);
        } else {
            ProfileDataStore.addAllUnique(names, this.fifthNames);
            int n2 = 56 / 0;
        }
        int n3 = stateIndex + 21;
        stateIndexAlt = n3 % 128;
        if (n3 % 2 != 0) {
            ((ProfileDataStore) null).superHashCode();
            throw null;
        }
    }

    /**
     * Returns the live fifthNames list, which hasNames does check.
     */
    private List<String> getFifthNames() {
        int n = stateIndexAlt;
        int n2 = n + 121;
        stateIndex = n2 % 128;
        if (n2 % 2 == 0) {
            ((ProfileDataStore) null).superHashCode();
            throw null;
        }
        List<String> result = this.fifthNames;
        n += 29;
        stateIndex = n % 128;
        if (n % 2 != 0) {
            return result;
        }
        int n3 = 25 / 0;
        return result;
    }

    /**
     * A null argument is ignored rather than clearing appInfo. invoke passes the result of
     * SessionInfo.fromValue here, so if that conversion yields null, the previous value stays in
     * place.
     */
    private void setAppInfo(SessionInfo sessionInfo) {
        int n = stateIndexAlt + 15;
        int n2 = n % 128;
        stateIndex = n2;
        if (n % 2 == 0) {
            int n3 = 36 / 0;
        }
        if (sessionInfo != null) {
            this.appInfo = sessionInfo;
        }
        n2 += 59;
        stateIndexAlt = n2 % 128;
        if (n2 % 2 != 0) {
            throw null;
        }
    }

    /**
     * Returns null until setAppInfo has received a non-null value.
     */
    private SessionInfo getAppInfo() {
        int n = stateIndexAlt;
        int n2 = n + 47;
        stateIndex = n2 % 128;
        int n3 = n2 % 2;
        SessionInfo result = this.appInfo;
        int n4 = n + 15;
        stateIndex = n4 % 128;
        if (n4 % 2 != 0) {
            return result;
        }
        int n5 = 61 / 0;
        return result;
    }

    /**
     * Mirrors setAppInfo: null keeps the current deviceInfo, and any other value replaces it.
     */
    private void setDeviceInfo(SessionInfo sessionInfo) {
        int n = stateIndexAlt + 79;
        int n2 = n % 128;
        stateIndex = n2;
        int n3 = n % 2;
        if (sessionInfo != null) {
            this.deviceInfo = sessionInfo;
            n2 += 49;
            stateIndexAlt = n2 % 128;
            int n4 = n2 % 2;
        }
    }

    /**
     * Returns null until setDeviceInfo has received a non-null value.
     */
    private SessionInfo getDeviceInfo() {
        int n = stateIndex + 35;
        int n2 = n % 128;
        stateIndexAlt = n2;
        if (n % 2 != 0) {
            ((ProfileDataStore) null).superHashCode();
            throw null;
        }
        SessionInfo result = this.deviceInfo;
        n2 += 77;
        stateIndex = n2 % 128;
        if (n2 % 2 == 0) {
            throw null;
        }
        return result;
    }

    /**
     * Replaces the whole extraData object with the result of JsonArrayHelper.copy. Values written
     * earlier by the set*Value methods survive only if that result contains them.
     */
    private void setExtraData(JSONObject jsonObject) {
        int n = stateIndex + 17;
        stateIndexAlt = n % 128;
        int n2 = n % 2;
        this.extraData = JsonArrayHelper.copy(jsonObject);
        int n3 = stateIndex + 21;
        stateIndexAlt = n3 % 128;
        int n4 = n3 % 2;
    }

    /**
     * Returns the field itself, so edits made by the caller land in the store and show up in later
     * toJson output.
     */
    private JSONObject getExtraData() {
        int n = stateIndex + 9;
        stateIndexAlt = n % 128;
        JSONObject result = this.extraData;
        if (n % 2 != 0) {
            int n2 = 24 / 0;
        }
        return result;
    }

    /**
     * Writes value under its own key in extraData; a JSONException from put is swallowed, and
     * nothing is stored. Passing null removes the key, because JSONObject.put with a null value
     * deletes the mapping.
     */
    private void setPrimaryValue(String value) {
        int n = stateIndex + 117;
        stateIndexAlt = n % 128;
        int n2 = n % 2 != 0 ? 11 : 74;
        try {
            if (n2 == 74) {
                this.extraData.put(StringDecoder.decodedString34, value);
                return;
            }
            this.extraData.put(StringDecoder.decodedString34, value);
        } catch (JSONException e) {
            return;
        }
        ((ProfileDataStore) null).superHashCode();
        throw null;
    }

    /**
     * optString yields an empty string when the key is absent, so a caller cannot tell a missing
     * value from one stored as empty.
     */
    private String getPrimaryValue() {
        int n = stateIndexAlt + 87;
        stateIndex = n % 128;
        int n2 = n % 2;
        String result = this.extraData.optString(StringDecoder.decodedString34);
        int n3 = stateIndex + 33;
        stateIndexAlt = n3 % 128;
        if (n3 % 2 != 0) {
            throw null;
        }
        return result;
    }

    /**
     * Stores under the same key that toJson uses for the firstNames array. The two do not collide
     * in the output, because extraData is emitted whole as a string under a different key.
     */
    private void setFirstValue(String value) {
        int n = stateIndex + 117;
        stateIndexAlt = n % 128;
        int n2 = n % 2 != 0 ? 1 : 0;
        try {
            if (n2 == 0) {
                this.extraData.put(StringDecoder.decodedString23, value);
                return;
            }
            this.extraData.put(StringDecoder.decodedString23, value);
        } catch (JSONException e) {
            return;
        }
        int n3 = 33 / 0;
    }

    /**
     * Reads back what setFirstValue stored, or an empty string if nothing was stored; the
     * firstNames list does not affect this value.
     */
    private String getFirstValue() {
        int n = stateIndexAlt + 17;
        stateIndex = n % 128;
        int n2 = n % 2;
        String result = this.extraData.optString(StringDecoder.decodedString23);
        int n3 = stateIndexAlt + 97;
        stateIndex = n3 % 128;
        int n4 = n3 % 2;
        return result;
    }

    /**
     * Same pattern as setFirstValue, using the key that toJson gives secondNames; a failed put
     * leaves extraData as it was.
     */
    private void setSecondValue(String value) {
        int n = stateIndex + 61;
        stateIndexAlt = n % 128;
        int n2 = n % 2;
        try {
            this.extraData.put(StringDecoder.decodedString26, value);
            int n3 = stateIndex + 43;
            stateIndexAlt = n3 % 128;
            int n4 = n3 % 2;
        } catch (JSONException e) {
            return;
        }
    }

    /**
     * Reads the value stored by setSecondValue, with optString's empty-string default.
     */
    private String getSecondValue() {
        String result;
        int n = stateIndex + 61;
        stateIndexAlt = n % 128;
        int n2 = n % 2 != 0 ? 0 : 1;
        if (n2 != 0) {
            result = this.extraData.optString(StringDecoder.decodedString26);
        } else {
            result = this.extraData.optString(StringDecoder.decodedString26);
            int n3 = 61 / 0;
        }
        int n4 = stateIndex + 41;
        stateIndexAlt = n4 % 128;
        int n5 = n4 % 2 != 0 ? 79 : 15;
        if (n5 != 15) {
            int n6 = 53 / 0;
        }
        return result;
    }

    /**
     * Same pattern, using the key that toJson gives thirdNames.
     */
    private void setThirdValue(String value) {
        int n = stateIndexAlt + 9;
        stateIndex = n % 128;
        int n2 = n % 2;
        try {
            this.extraData.put(StringDecoder.decodedString27, value);
            int n3 = stateIndex + 111;
            stateIndexAlt = n3 % 128;
            int n4 = n3 % 2;
        } catch (JSONException e) {
            return;
        }
    }

    /**
     * Reads the value stored by setThirdValue, or an empty string.
     */
    private String getThirdValue() {
        int n = stateIndex + 41;
        stateIndexAlt = n % 128;
        int n2 = n % 2;
        String result = this.extraData.optString(StringDecoder.decodedString27);
        int n3 = stateIndexAlt + 41;
        stateIndex = n3 % 128;
        int n4 = n3 % 2;
        return result;
    }

    /**
     * Same pattern, using the key that toJson gives fourthNames; a JSONException ends the call
     * without storing.
     */
    private void setFourthValue(String value) {
        int n = stateIndexAlt + 5;
        stateIndex = n % 128;
        int n2 = n % 2 == 0 ? 41 : 50;
        try {
            if (n2 != 41) {
                this.extraData.put(StringDecoder.decodedString25, value);
                return;
            }
            this.extraData.put(StringDecoder.decodedString25, value);
        } catch (JSONException e) {
            return;
        }
        ((ProfileDataStore) null).superHashCode();
        throw null;
    }

    /**
     * Reads the value stored by setFourthValue, or an empty string.
     */
    private String getFourthValue() {
        int n = stateIndexAlt + 107;
        stateIndex = n % 128;
        int n2 = n % 2;
        String result = this.extraData.optString(StringDecoder.decodedString25);
        int n3 = stateIndex + 25;
        stateIndexAlt = n3 % 128;
        if (n3 % 2 != 0) {
            throw null;
        }
        return result;
    }

    /**
     * Same pattern, using the key that toJson gives fifthNames.
     */
    private void setFifthValue(String value) {
        int n = stateIndex + 31;
        stateIndexAlt = n % 128;
        int n2 = n % 2;
        try {
            this.extraData.put(StringDecoder.decodedString24, value);
            int n3 = stateIndexAlt + 25;
            stateIndex = n3 % 128;
            int n4 = n3 % 2;
        } catch (JSONException e) {
            return;
        }
    }

    /**
     * Reads the value stored by setFifthValue, or an empty string.
     */
    private String getFifthValue() {
        String result;
        int n = stateIndexAlt + 23;
        stateIndex = n % 128;
        int n2 = n % 2 == 0 ? 80 : 22;
        if (n2 != 22) {
            result = this.extraData.optString(StringDecoder.decodedString24);
            int n3 = 28 / 0;
        } else {
            result = this.extraData.optString(StringDecoder.decodedString24);
        }
        int n4 = stateIndexAlt + 43;
        stateIndex = n4 % 128;
        int n5 = n4 % 2;
        return result;
    }

    /**
     * Answers whether firstNames, secondNames or fifthNames holds any entry. thirdNames and
     * fourthNames are not checked, so a store that holds entries only there reports false. The
     * boolean is boxed and returned as an Object to fit invoke's return type.
     */
    private Object hasNames() {
        boolean result;
        int n = stateIndex + 71;
        stateIndexAlt = n % 128;
        int n2 = n % 2;
        if (!(this.firstNames.size() > 0) && !(this.secondNames.size() > 0) && !(this.fifthNames.size() > 0)) {
            int n3 = stateIndexAlt + 71;
            stateIndex = n3 % 128;
            int n4 = n3 % 2;
            result = false;
        } else {
            result = true;
        }
        return result;
    }

    /**
     * Adds name only when the list exists, the name is neither null nor empty, and an equal string
     * is not already present. The contains check makes each call linear in the list size.
     */
    private static void addUnique(String name, List<String> list) {
        if (list != null && !TextUtils.isEmpty(name)) {
            int n = stateIndex + 15;
            stateIndexAlt = n % 128;
            int n2 = n % 2;
            if (!list.contains(name)) {
                int n3 = stateIndex + 77;
                stateIndexAlt = n3 % 128;
                int n4 = n3 % 2;
                list.add(name);
            }
        }
    }

    /**
     * Walks source in order and passes every element to addUnique, so null, empty and repeated
     * entries are dropped, whether the repeat is already in target or appears twice in source; for
     * example, ["x","","x","y"] added to an empty target leaves ["x","y"]. invoke hands in a raw
     * List, so its elements are expected to be strings.
     */
    private static void addAllUnique(List<String> source, List<String> target) {
        int n = stateIndex + 89;
        stateIndexAlt = n % 128;
        if (n % 2 != 0) {
            throw null;
        }
        if (source != null) {
            Iterator<String> iterator = source.iterator();
            while (iterator.hasNext()) {
                int n2 = stateIndex + 15;
                stateIndexAlt = n2 % 128;
                if (n2 % 2 != 0) {
                    ProfileDataStore.addUnique(iterator.next(), target);
                    ((ProfileDataStore) null).superHashCode();
                    throw null;
                }
                ProfileDataStore.addUnique(iterator.next(), target);
            }
        }
    }

    /**
     * Dispatches a bridge call in two steps: the first switch turns methodName into an operation
     * number, and the second runs that operation. A name that matches nothing leaves the number at
     * -1 and yields null. Setters and adders also return null, while getters return their value
     * directly. Every argument is read from position 0 of list through getArgument, with the type
     * the operation expects.
     */
    @Override
    public final Object invoke(String methodName, List<Object> list, BridgeCallContext bridgeCallContext) {
        int n = -1;
        // The hash switch only narrows the candidates; the equals check in each case guards
        // against a different name that happens to share the hash code.
        switch (methodName.hashCode()) {
            case -1836320845: {
                if (!methodName.equals(ProfileDataStore.decodeXor("", Process.getGidForName("") + 16370).intern())) break;
                n = 7;
                break;
            }
            case -1833890347: {
                if (!methodName.equals(ProfileDataStore.decodeXor("", (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 32561).intern())) break;
                n = 9;
                break;
            }
            case -1803337567: {
                float complexToFloat = TypedValue.complexToFloat(0);
                if (!methodName.equals(ProfileDataStore.decodeXor("", (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 19037).intern())) break;
                n = 27;
                break;
            }
            case -1712168770: {
                if (!methodName.equals(ProfileDataStore.decodeString("", 11 - Color.blue(0)).intern())) break;
                n = 14;
                break;
            }
            case -1409157227: {
                if (!methodName.equals(ProfileDataStore.decodeXor("", 32003 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)).intern())) break;
                n = 0;
                break;
            }
            case -1362450249: {
                if (!methodName.equals(ProfileDataStore.decodeString("", 15 - ExpandableListView.getPackedPositionGroup(0L)).intern())) break;
                n = 33;
                break;
            }
            case -1273813711: {
                if (!methodName.equals(ProfileDataStore.decodeXor("", (Process.getThreadPriority(0) + 20 >> 6) + 65323).intern())) break;
                n = 23;
                break;
            }
            case -1249364341: {
                float length = PointF.length(0.0F, 0.0F);
                if (!methodName.equals(ProfileDataStore.decodeString("", 6 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)).intern())) break;
                int n2 = stateIndex + 109;
                stateIndexAlt = n2 % 128;
                int n3 = n2 % 2;
                n = 31;
                break;
            }
            case -1245993915: {
                if (!methodName.equals(ProfileDataStore.decodeXor("", TextUtils.indexOf("", "", 0, 0) + 48463).intern())) break;
                int n2 = stateIndex + 77;
                stateIndexAlt = n2 % 128;
                n = n2 % 2 != 0 ? 70 : 22;
                break;
            }
            case -1190960472: {
                float complexToFloat = TypedValue.complexToFloat(0);
                if (!methodName.equals(ProfileDataStore.decodeString("", (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 21).intern())) break;
                n = 29;
                break;
            }
            case -1099149698: {
                if (!methodName.equals(ProfileDataStore.decodeString("", 22 - Color.argb(0, 0, 0, 0)).intern())) break;
                int n2 = stateIndexAlt + 117;
                stateIndex = n2 % 128;
                n = n2 % 2 == 0 ? 105 : 6;
                break;
            }
            case -1091371232: {
                if (!methodName.equals(ProfileDataStore.decodeXor("", 60588 - TextUtils.indexOf("", '0', 0, 0)).intern())) break;
                n = 8;
                break;
            }
            case -1016025794: {
                if (!methodName.equals(ProfileDataStore.decodeString("", TextUtils.indexOf("", "", 0, 0) + 12).intern())) break;
                n = 10;
                break;
            }
            case -924327250: {
                if (!methodName.equals(ProfileDataStore.decodeXor("", 1039 - Gravity.getAbsoluteGravity(0, 0)).intern())) break;
                n = 12;
                break;
            }
            case -905814529: {
                if (!methodName.equals(ProfileDataStore.decodeString("", MotionEvent.axisFromString("") + 7).intern())) break;
                n = 32;
                break;
            }
            case -890333697: {
                if (!methodName.equals(ProfileDataStore.decodeString("", (ViewConfiguration.getFadingEdgeLength() >> 16) + 15).intern())) break;
                n = 5;
                break;
            }
            case -887729623: {
                if (!methodName.equals(ProfileDataStore.decodeString("", TextUtils.lastIndexOf("", '0', 0, 0) + 13).intern())) break;
                int n2 = stateIndexAlt + 35;
                stateIndex = n2 % 128;
                int n3 = n2 % 2;
                n = 1;
                break;
            }
            case -869156349: {
                if (!methodName.equals(ProfileDataStore.decodeXor("", 57709 - (ViewConfiguration.getEdgeSlop() >> 16)).intern())) break;
                n = 34;
                break;
            }
            case -747967915: {
                if (!methodName.equals(ProfileDataStore.decodeString("", 10 - (ViewConfiguration.getJumpTapTimeout() >> 16)).intern())) break;
                n = 13;
                break;
            }
            case -333660891: {
                if (!methodName.equals(ProfileDataStore.decodeString("", -16777199 - Color.rgb(0, 0, 0)).intern())) break;
                int n2 = stateIndex + 21;
                stateIndexAlt = n2 % 128;
                n = n2 % 2 != 0 ? 67 : 24;
                break;
            }
            case -259609707: {
                if (!methodName.equals(ProfileDataStore.decodeString("", (ViewConfiguration.getFadingEdgeLength() >> 16) + 19).intern())) break;
                n = 28;
                break;
            }
            case -140869031: {
                if (!methodName.equals(ProfileDataStore.decodeString("", 18 - (KeyEvent.getMaxKeyCode() >> 16)).intern())) break;
                n = 20;
                break;
            }
            case 20418827: {
                if (!methodName.equals(ProfileDataStore.decodeString("", 14 - Process.getGidForName("")).intern())) break;
                n = 17;
                break;
            }
            case 108267695: {
                if (!methodName.equals(ProfileDataStore.decodeXor("", TextUtils.indexOf("", "", 0, 0) + 41011).intern())) break;
                int n2 = stateIndex + 57;
                stateIndexAlt = n2 % 128;
                n = n2 % 2 != 0 ? 0 : 25;
                break;
            }
            case 177098421: {
                long elapsedCpuTime = Process.getElapsedCpuTime();
                if (!methodName.equals(ProfileDataStore.decodeXor("", (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 40590).intern())) break;
                n = 15;
                break;
            }
            case 213978610: {
                if (!methodName.equals(ProfileDataStore.decodeString("", 22 - (Process.getThreadPriority(0) + 20 >> 6)).intern())) break;
                n = 18;
                break;
            }
            case 779164621: {
                if (!methodName.equals(ProfileDataStore.decodeString("", TextUtils.indexOf("", '0', 0) + 19).intern())) break;
                n = 19;
                break;
            }
            case 801466981: {
                if (!methodName.equals(ProfileDataStore.decodeXor("", 40343 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern())) break;
                int n2 = stateIndex + 125;
                stateIndexAlt = n2 % 128;
                int n3 = n2 % 2;
                n = 11;
                break;
            }
            case 1195083870: {
                if (!methodName.equals(ProfileDataStore.decodeXor("", 50207 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)).intern())) break;
                n = 16;
                break;
            }
            case 1323380041: {
                if (!methodName.equals(ProfileDataStore.decodeString("", 12 - (Process.myPid() >> 22)).intern())) break;
                n = 2;
                break;
            }
            case 1340011123: {
                if (!methodName.equals(ProfileDataStore.decodeXor("", 13327 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern())) break;
                n = 3;
                break;
            }
            case 1345250484: {
                if (!methodName.equals(ProfileDataStore.decodeString("", View.resolveSize(0, 0) + 21).intern())) break;
                int n2 = stateIndex + 87;
                stateIndexAlt = n2 % 128;
                int n3 = n2 % 2;
                n = 30;
                break;
            }
            case 1939710523: {
                if (!methodName.equals(ProfileDataStore.decodeXor("", Color.argb(0, 0, 0, 0) + 12037).intern())) break;
                int n2 = stateIndexAlt + 31;
                stateIndex = n2 % 128;
                n = n2 % 2 == 0 ? 72 : 26;
                break;
            }
            case 2108820561: {
                float maxVolume = AudioTrack.getMaxVolume();
                if (!methodName.equals(ProfileDataStore.decodeXor("", (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 44530).intern())) break;
                n = 21;
                break;
            }
            case 2109208793: {
                if (!methodName.equals(ProfileDataStore.decodeXor("", TextUtils.indexOf("", "") + 4153).intern())) break;
                n = 4;
                break;
            }
        }
        // Operation numbers do not follow the order of the hash cases, so a new name needs a case
        // in both switches carrying the same number.
        switch (n) {
            case 0: {
                return this.getFirstNames();
            }
            case 1: {
                return this.getSecondNames();
            }
            case 2: {
                return this.getFifthNames();
            }
            case 3: {
                return this.getFourthNames();
            }
            case 4: {
                return this.getThirdNames();
            }
            case 5: {
                // The SessionInfo is read directly, so setAppInfo must already have stored a
                // non-null value for this call to return its value.
                return this.getAppInfo().getValue();
            }
            case 6: {
                // Same precondition as operation 5, with setDeviceInfo.
                return this.getDeviceInfo().getValue();
            }
            case 7: {
                this.addFirstName(this.getArgument(list, 0, String.class));
                return null;
            }
            case 8: {
                this.addFirstNames(this.getArgument(list, 0, List.class));
                return null;
            }
            case 9: {
                this.addSecondName(this.getArgument(list, 0, String.class));
                return null;
            }
            case 10: {
                this.addSecondNames(this.getArgument(list, 0, List.class));
                return null;
            }
            case 11: {
                this.addThirdName(this.getArgument(list, 0, String.class));
                return null;
            }
            case 12: {
                this.addThirdNames(this.getArgument(list, 0, List.class));
                return null;
            }
            case 13: {
                this.addFourthName(this.getArgument(list, 0, String.class));
                return null;
            }
            case 14: {
                this.addFourthNames(this.getArgument(list, 0, List.class));
                return null;
            }
            case 15: {
                this.addFifthName(this.getArgument(list, 0, String.class));
                return null;
            }
            case 16: {
                this.addFifthNames(this.getArgument(list, 0, List.class));
                return null;
            }
            case 17: {
                // The integer argument is turned into a SessionInfo through fromValue before it is
                // stored.
                this.setAppInfo(SessionInfo.fromValue(this.getArgument(list, 0, Integer.class).intValue()));
                return null;
            }
            case 18: {
                this.setDeviceInfo(SessionInfo.fromValue(this.getArgument(list, 0, Integer.class).intValue()));
                return null;
            }
            case 19: {
                this.setFirstValue(this.getArgument(list, 0, String.class));
                return null;
            }
            case 20: {
                return this.getFirstValue();
            }
            case 21: {
                this.setSecondValue(this.getArgument(list, 0, String.class));
                return null;
            }
            case 22: {
                return this.getSecondValue();
            }
            case 23: {
                this.setFifthValue(this.getArgument(list, 0, String.class));
                return null;
            }
            case 24: {
                return this.getFifthValue();
            }
            case 25: {
                this.setFourthValue(this.getArgument(list, 0, String.class));
                return null;
            }
            case 26: {
                return this.getFourthValue();
            }
            case 27: {
                this.setThirdValue(this.getArgument(list, 0, String.class));
                return null;
            }
            case 28: {
                return this.getThirdValue();
            }
            case 29: {
                return this.getExtraData();
            }
            case 30: {
                this.setExtraData(this.getArgument(list, 0, JSONObject.class));
                return null;
            }
            case 31: {
                return this.getPrimaryValue();
            }
            case 32: {
                this.setPrimaryValue(this.getArgument(list, 0, String.class));
                return null;
            }
            case 33: {
                // Returns a Boolean from hasNames, not a primitive.
                return this.hasNames();
            }
            case 34: {
                // Returns a fresh JSONObject built by toJson on every call.
                return this.toJson();
            }
        }
        return null;
    }

    /**
     * Each output character is the input character XOR its position times key XOR xorKey. For
     * example, at position 0 the product term is zero, so only xorKey changes the first character.
     * The shared XorState fields are touched only while holding its lock, so concurrent calls
     * cannot interleave their index or key.
     */
    private static String decodeXor(String encoded, int key) {
        String result;
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        synchronized (XorState.lock) {
            XorState.key = key;
            char[] decoded = new char[chars.length];
            XorState.index = 0;
            while (XorState.index < chars.length) {
                decoded[XorState.index] = (char) (chars[XorState.index] ^ XorState.index * XorState.key ^ ProfileDataStore.xorKey);
                ++XorState.index;
            }
            result = new String(decoded);
        }
        return result;
    }

    /**
     * Decodes the input two characters at a time and returns only the first length characters, so
     * length can trim the padding left by the pairing. The input needs an even number of
     * characters, because each step also reads the character after the current one, and length
     * must not exceed the input length.
     */
    private static String decodeString(String encoded, int length) {
        String result;
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        synchronized (CharDecodeState.lock) {
            char[] decoded = new char[chars.length];
            CharDecodeState.index = 0;
            char[] pair = new char[2];
            while (CharDecodeState.index < chars.length) {
                pair[0] = chars[CharDecodeState.index];
                pair[1] = chars[CharDecodeState.index + 1];
                // 16 rounds of a TEA-style decryption over each character pair
                int delta = 58224;
                for (int round = 0; round < 16; round++) {
                    char second = pair[1];
                    char first = pair[0];
                    // The second character is updated from the current first character, and then
                    // the first is updated from the new second, so the order of these two steps
                    // matters.
                    char decodedSecond = (char) (second - (first + delta ^ (first << 4) + keyB ^ (first >>> 5) + keyA));
                    pair[1] = decodedSecond;
                    int mixed = decodedSecond + delta ^ (decodedSecond << 4) + keyD;
                    pair[0] = (char) (first - ((decodedSecond >>> 5) + keyC ^ mixed));
                    delta -= 40503;
                }
                // Only the pair's state after all 16 rounds is written out; the shared index then
                // moves past both characters.
                decoded[CharDecodeState.index] = pair[0];
                decoded[CharDecodeState.index + 1] = pair[1];
                CharDecodeState.index += 2;
            }
            // Characters beyond length are discarded, which also drops any padding from the last
            // pair.
            result = new String(decoded, 0, length);
        }
        return result;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
