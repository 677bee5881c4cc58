package com.ironsource.adqualitysdk.sdk.strings;

/**
 * The last touch {@link OverlayManager} saw: its raw screen position and its down and event times
 * (all -1 before the first touch).
 */
public final class SampleWindow {
    private int touchX;
    private int touchY;
    private long eventMillis;
    private long downMillis;

    public SampleWindow() {
    }

    public SampleWindow(int touchX, int touchY, long downMillis, long eventMillis) {
        this.touchX = touchX;
        this.touchY = touchY;
        this.downMillis = downMillis;
        this.eventMillis = eventMillis;
    }

    public final long getStartMillis() {
        return this.downMillis;
    }

    public final long getEndMillis() {
        return this.eventMillis;
    }

    public final int getCount() {
        return this.touchX;
    }

    public final int getLimit() {
        return this.touchY;
    }
}
