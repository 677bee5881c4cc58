package com.ironsource.adqualitysdk.sdk.strings;

/**
 * {@link FrameDispatcher#flush}, on the worker thread: ties the pump to the activity lifecycle
 * (once), then runs the pending requests at once instead of at the next frame.
 */
final class IxClosure2 extends Task {
    final FrameDispatcher this$0;

    IxClosure2(FrameDispatcher dispatcher) {
        this.this$0 = dispatcher;
    }

    @Override
    public final void execute() {
        if (this.this$0.activityCallbacks == null) {
            this.this$0.activityCallbacks = new IxClosure2x2(this);
            ActivityRegistry.getInstance().register(this.this$0.activityCallbacks);
        }
        this.this$0.handler.post(new IxClosure2x4(this));
    }
}
