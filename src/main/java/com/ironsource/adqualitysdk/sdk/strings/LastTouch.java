package com.ironsource.adqualitysdk.sdk.strings;

/**
 * The last touch {@link OverlayManager} saw: its raw screen position and its down and event times
 * (all -1 before the first touch).
 */
public final class LastTouch {
    private int touchX;
    private int touchY;
    private long eventMillis;
    private long downMillis;

    public LastTouch() {
    }

    public LastTouch(int touchX, int touchY, long downMillis, long eventMillis) {
        this.touchX = touchX;
        this.touchY = touchY;
        this.downMillis = downMillis;
        this.eventMillis = eventMillis;
    }

    public final long getDownMillis() {
        return this.downMillis;
    }

    public final long getEventMillis() {
        return this.eventMillis;
    }

    public final int getTouchX() {
        return this.touchX;
    }

    public final int getTouchY() {
        return this.touchY;
    }
}
