package com.ironsource.adqualitysdk.sdk.strings;

/**
 * A coded value a script sets on a {@link ProfileDataStore}; the profile's JSON carries the code.
 */
public final class SessionInfo {
    private final int value;

    private SessionInfo(int value) {
        this.value = value;
    }

    public static SessionInfo fromValue(int value) {
        return new SessionInfo(value);
    }

    public final Object getValue() {
        return this.value;
    }
}
