/*
 * Holds one configuration section: the constructor stores the JSON and the values already read
 * from it, and each getter returns its field as stored, lists included.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import java.util.List;

import org.json.JSONObject;

/**
 * One section of the configuration: its JSON, and the values read from it.
 */
public class SettingsSource {
    private final JSONObject config;
    private final int count;
    private final List<String> eventNames;
    private final List<String> history;
    private final int version;

    /**
     * Nothing here parses config, so count, event names, history and version agree with the JSON
     * only as far as the caller built them together.
     */
    public SettingsSource(JSONObject config, int count, List<String> eventNames, List<String> history, int version) {
        this.config = config;
        this.count = count;
        this.eventNames = eventNames;
        this.history = history;
        this.version = version;
    }

    public final JSONObject getConfig() {
        return config;
    }

    public final int getCount() {
        return count;
    }

    public final List<String> getEventNames() {
        return eventNames;
    }

    public final List<String> getHistory() {
        return history;
    }

    public final int getVersion() {
        return version;
    }
}
