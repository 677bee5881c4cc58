package com.ironsource.adqualitysdk.sdk;

/**
 * Log levels, from the least to the most verbose.
 */
public enum ISAdQualityLogLevel {
    ERROR,
    INFO,
    DEBUG,
    VERBOSE;

    /**
     * Whether a message of {@code level} is printed when this is the configured level.
     */
    public boolean shouldPrintLog(ISAdQualityLogLevel level) {
        return level.ordinal() <= ordinal();
    }
}
