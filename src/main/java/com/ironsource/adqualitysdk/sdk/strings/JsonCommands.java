package com.ironsource.adqualitysdk.sdk.strings;

import java.util.List;

import org.json.JSONObject;

/**
 * Bridge commands for JSON manipulation and response extras.
 *
 * <p>Scripts can read/write response extras as JSONObject, copy JSONObjects, and merge them
 * together.
 */
public final class JsonCommands extends BaseBridge {

    /** Returns the extras JSONObject from the current ScriptContext. Args: none. */
    public static JSONObject getExtras(ScriptContext response) {
        return response.getExtras();
    }

    /** Returns a copy of the given JSONObject. Params: (JSONObject source[, boolean deep]). */
    public static JSONObject cloneJson(List<Object> params) {
        JSONObject source = getArg(params, 0, JSONObject.class);
        // A deep copy is the default when the flag is omitted.
        boolean deep = params.size() > 1 ? getArg(params, 1, Boolean.class) : true;
        return JsonArrayHelper.copyStripped(source, deep);
    }

    /** Sets the extras JSONObject on the current response. */
    public static Object setExtras(ScriptContext response, List<Object> params) {
        // This replaces the response's extras outright rather than merging into them.
        response.setExtras(getArg(params, 0, JSONObject.class));
        return null;
    }

    /** Merges source into destination JSONObject. */
    public static Object mergeJson(List<Object> params) {
        JSONObject destination = getArg(params, 0, JSONObject.class);
        JSONObject source = getArg(params, 1, JSONObject.class);
        // Deep merging is the default. The destination is modified in place and nothing is
        // returned.
        boolean deep = params.size() > 2 ? getArg(params, 2, Boolean.class) : true;
        JsonArrayHelper.mergeInto(destination, source, deep);
        return null;
    }
}
