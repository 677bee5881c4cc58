package com.ironsource.adqualitysdk.sdk.strings;

public final class SampleWindow {
    private int count;
    private int limit;
    private long endMillis;
    private long startMillis;

    public SampleWindow() {
    }

    public SampleWindow(int count, int limit, long startMillis, long endMillis) {
        this.count = count;
        this.limit = limit;
        this.startMillis = startMillis;
        this.endMillis = endMillis;
    }

    public final long getStartMillis() {
        return this.startMillis;
    }

    public final long getEndMillis() {
        return this.endMillis;
    }

    public final int getCount() {
        return this.count;
    }

    public final int getLimit() {
        return this.limit;
    }
}
