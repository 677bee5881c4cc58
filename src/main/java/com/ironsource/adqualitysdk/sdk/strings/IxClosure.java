package com.ironsource.adqualitysdk.sdk.strings;

/**
 * {@link FrameDispatcher#unregister}, on the worker thread: drops the request and stops the pump
 * once no request is left.
 */
final class IxClosure extends Task {
    final FrameDispatcher this$0;
    private final JsRequest request;

    IxClosure(FrameDispatcher dispatcher, JsRequest request) {
        this.this$0 = dispatcher;
        this.request = request;
    }

    @Override
    public final void execute() {
        this.this$0.pending.remove(this.request);
        if (this.this$0.pending.isEmpty()) {
            FrameDispatcher.access$3700(this.this$0);
        }
    }
}
