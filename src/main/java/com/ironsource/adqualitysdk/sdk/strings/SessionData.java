package com.ironsource.adqualitysdk.sdk.strings;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The data of the current session that goes with its requests (see {@link ParamsJsonBuilder}):
 * the headers it started with, and the extras scripts add to it, lists of values by name.
 */
public final class SessionData {
    private final JSONObject headers;
    private final JSONObject extras = new JSONObject();

    public SessionData(JSONObject headers) {
        this.headers = headers;
    }

    // Appends the values to the session's list of that name.
    public final synchronized void addValues(String name, List<Object> values) {
        JSONArray list = this.extras.optJSONArray(name);
        if (list == null) {
            list = new JSONArray();
            try {
                this.extras.put(name, list);
            } catch (JSONException e) {
                AdQualityLogger.logErrorDetailed(SessionData.class.getSimpleName(), e.toString(), e);
                return;
            }
        }
        for (Object value : values) {
            list.put(value);
        }
    }

    public final synchronized JSONObject getSessionExtras() {
        return JsonArrayHelper.copy(this.extras);
    }

    public final JSONObject getSessionHeaders() {
        return this.headers;
    }
}
