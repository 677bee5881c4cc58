package com.ironsource.adqualitysdk.sdk.strings;

import org.json.JSONObject;

/**
 * Base of a settings view: reads its values from the {@link SettingsSource} attached to it.
 */
public abstract class SettingsBase {
    private SettingsSource settings;

    final void attach(SettingsSource settings) {
        this.settings = settings;
    }

    final SettingsSource getSettings() {
        return settings;
    }

    final JSONObject getConfig() {
        return settings.getConfig();
    }
}
