package com.ironsource.adqualitysdk.sdk.strings;

/**
 * {@link FrameDispatcher#unregister}, on the worker thread: drops the request and stops the pump
 * once no request is left.
 */
final class UnregisterRequestTask extends Task {
    final FrameDispatcher dispatcher;
    private final JsRequest request;

    UnregisterRequestTask(FrameDispatcher dispatcher, JsRequest request) {
        this.dispatcher = dispatcher;
        this.request = request;
    }

    @Override
    public final void execute() {
        this.dispatcher.pending.remove(this.request);
        if (this.dispatcher.pending.isEmpty()) {
            FrameDispatcher.stopPump(this.dispatcher);
        }
    }
}
