package com.ironsource.adqualitysdk.sdk.strings;

/**
 * Whether a debugging session is on: only then do script nodes carry their source position
 * ({@link LabeledCount#create}).
 */
public final class SessionManager {
    private static final SessionManager instance = new SessionManager();
    private volatile boolean active;

    public static SessionManager getInstance() {
        return instance;
    }

    public final boolean isActive() {
        return active;
    }

    public final void setActive(boolean active) {
        this.active = active;
    }
}
