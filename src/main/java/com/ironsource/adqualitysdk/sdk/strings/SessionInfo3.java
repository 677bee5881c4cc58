package com.ironsource.adqualitysdk.sdk.strings;

/**
 * The timing of the current session as the configuration reported it: its id, its start time and
 * its state (the server's time, 0 when the server gave none).
 */
public final class SessionInfo3 {
    private final long id;
    private final long startTime;
    private final long state;

    public SessionInfo3(long id, long startTime, long state) {
        this.id = id;
        this.startTime = startTime;
        this.state = state;
    }

    public final long getId() {
        return this.id;
    }

    public final long getStartTime() {
        return this.startTime;
    }

    public final long getState() {
        return this.state;
    }
}
