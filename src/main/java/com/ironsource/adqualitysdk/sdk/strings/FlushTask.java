package com.ironsource.adqualitysdk.sdk.strings;

/**
 * {@link FrameDispatcher#flush}, on the worker thread: ties the pump to the activity lifecycle
 * (once), then runs the pending requests at once instead of at the next frame.
 */
final class FlushTask extends Task {
    final FrameDispatcher dispatcher;

    FlushTask(FrameDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public final void execute() {
        if (this.dispatcher.activityCallbacks == null) {
            this.dispatcher.activityCallbacks = new PumpLifecycleCallbacks(this);
            ActivityRegistry.getInstance().register(this.dispatcher.activityCallbacks);
        }
        this.dispatcher.handler.post(new RunPendingTask(this));
    }
}
