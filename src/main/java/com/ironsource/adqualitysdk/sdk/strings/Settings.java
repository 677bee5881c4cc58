package com.ironsource.adqualitysdk.sdk.strings;

import com.ironsource.adqualitysdk.sdk.ISAdQualityLogLevel;

/**
 * Logging settings read by {@link AdQualityLogger}: whether the internal log is on, and the
 * level a public message must be allowed by to be printed.
 */
public final class Settings {
    private static final Settings settings = new Settings();
    private boolean enabled;
    private ISAdQualityLogLevel logLevel = ISAdQualityLogLevel.INFO;

    public static Settings getSettings() {
        return settings;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final ISAdQualityLogLevel getLogLevel() {
        return logLevel;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public final void setLogLevel(ISAdQualityLogLevel logLevel) {
        this.logLevel = logLevel;
    }
}
