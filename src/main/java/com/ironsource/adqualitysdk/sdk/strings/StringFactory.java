package com.ironsource.adqualitysdk.sdk.strings;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Builds one value from a raw JSON value; serves both as the item parser of
 * {@link JsonArrayHelper#mapList} and as the value parser of {@link JsonArrayHelper#mapObject}.
 */
public abstract class StringFactory<T> implements JsonArrayHelper.JsonItemParser<T>, JsonArrayHelper.JsonValueParser<T> {

    public abstract T create(Object raw);

    @Override
    public final T itemAt(JSONArray array, int index) {
        return create(array.opt(index));
    }

    @Override
    public final T valueFor(JSONObject json, String key) {
        return create(json.opt(key));
    }
}
