package com.ironsource.adqualitysdk.sdk.strings;

import org.json.JSONObject;

/**
 * One entry of a script class's entry map ({@link AdConfig#getEntries()}), as its JSON gives it.
 */
public final class ConfigEntry {
    private final JSONObject json;

    public ConfigEntry(JSONObject json) {
        this.json = json;
    }
}
