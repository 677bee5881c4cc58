package com.ironsource.adqualitysdk.sdk.strings;

import org.json.JSONArray;

/**
 * Reads a function's parameter names from its JSON array ({@link ScriptFunction}).
 */
final class ParameterNameParser implements JsonArrayHelper.JsonItemParser<String> {

    @Override
    public final String itemAt(JSONArray array, int index) {
        return array.optString(index);
    }
}
