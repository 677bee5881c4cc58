package com.ironsource.adqualitysdk.sdk.strings;

/**
 * The timing of the current session as the configuration reported it: its id, its start time and
 * the server's time (0 when the server gave none).
 */
public final class SessionTiming {
    private final long id;
    private final long startTime;
    private final long serverTime;

    public SessionTiming(long id, long startTime, long serverTime) {
        this.id = id;
        this.startTime = startTime;
        this.serverTime = serverTime;
    }

    public final long getId() {
        return this.id;
    }

    public final long getStartTime() {
        return this.startTime;
    }

    public final long getServerTime() {
        return this.serverTime;
    }
}
