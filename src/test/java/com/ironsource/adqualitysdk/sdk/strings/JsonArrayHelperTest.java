/*
 * Checks that JsonArrayHelper.copy returns an independent JSONObject and that merge writes the
 * second object's keys into the first, replacing the value of any key both objects hold.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import static org.junit.Assert.assertEquals;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;

public class JsonArrayHelperTest {

    @Test
    public void copiesApartAndMergesKeysIn() throws JSONException {
        JSONObject source = new JSONObject().put("a", 1);
        JSONObject copy = JsonArrayHelper.copy(source);
        // Added after copying, so it must not reach copy, which ends with a=3 from the merge plus
        // c=4, two keys in all.
        source.put("b", 2);
        JsonArrayHelper.merge(copy, new JSONObject().put("a", 3).put("c", 4));

        assertEquals("{\"a\":1,\"b\":2}", source.toString());
        assertEquals(3, copy.getInt("a"));
        assertEquals(4, copy.getInt("c"));
        assertEquals(2, copy.length());
    }
}
