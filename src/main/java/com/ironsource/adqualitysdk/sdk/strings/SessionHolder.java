package com.ironsource.adqualitysdk.sdk.strings;

/**
 * Holds the current session's {@link SessionData}: none until the controller starts a session.
 */
public final class SessionHolder {
    private static final SessionHolder instance = new SessionHolder();
    private SessionData session;

    private SessionHolder() {
    }

    public static SessionHolder getInstance() {
        return instance;
    }

    public final synchronized SessionData getSession() {
        return this.session;
    }

    public final synchronized void setSession(SessionData session) {
        this.session = session;
    }
}
