package com.ironsource.adqualitysdk.sdk.strings;

/**
 * Holds the current session's {@link SessionData}: none until the controller starts a session.
 */
public final class Settings2 {
    private static final Settings2 instance = new Settings2();
    private SessionData session;

    private Settings2() {
    }

    public static Settings2 getInstance() {
        return instance;
    }

    public final synchronized SessionData getSession() {
        return this.session;
    }

    public final synchronized void setSession(SessionData session) {
        this.session = session;
    }
}
