/*
 * Worker-side step of FrameDispatcher.register. It stores a Task that calls the request's onFrame
 * in the pending map, then starts the frame pump if it is idle.
 */
package com.ironsource.adqualitysdk.sdk.strings;

final class RegisterCallbackTask extends Task {
    private FrameDispatcher dispatcher;
    final JsRequest request;

    RegisterCallbackTask(FrameDispatcher dispatcher, JsRequest request) {
        super();
        this.dispatcher = dispatcher;
        this.request = request;
    }

    @Override
    public final void execute() {
        // put replaces any earlier task for the same request, so duplicate registrations still run
        // onFrame once per frame.
        this.dispatcher.pending.put(this.request, new Task() {
            @Override
            public final void execute() {
                RegisterCallbackTask.this.request.onFrame();
            }
        });
        // Called after put, so startPump sees a non-empty map and starts the loop.
        FrameDispatcher.startPump(this.dispatcher);
    }
}
