package com.ironsource.adqualitysdk.sdk.strings;

/**
 * A request for frame callbacks: while it is registered with {@link FrameDispatcher}, its
 * {@link #onFrame()} runs on the main thread once per frame of the pump.
 */
public abstract class JsRequest {

    public abstract void onFrame();
}
