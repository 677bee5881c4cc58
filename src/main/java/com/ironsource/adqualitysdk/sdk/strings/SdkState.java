package com.ironsource.adqualitysdk.sdk.strings;

/**
 * Whether the SDK has been switched off at run time; the view observers stop and remove what
 * they added while it is.
 */
public final class SdkState {
    private static final SdkState instance = new SdkState();
    private volatile boolean disabled;

    private SdkState() {
    }

    public static SdkState getInstance() {
        return instance;
    }

    public final boolean isDisabled() {
        return disabled;
    }

    public final void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }
}
