package com.ironsource.adqualitysdk.sdk.strings;

import java.util.HashMap;

/**
 * On the main thread: gives every pending request its frame now, then has the worker start the
 * pump if it is idle.
 */
final class IxClosure2x4 extends Task {
    final IxClosure2 this$1;

    IxClosure2x4(IxClosure2 parent) {
        this.this$1 = parent;
    }

    @Override
    public final void execute() {
        HashMap<JsRequest, Task> snapshot = FrameDispatcher.access$3800(this.this$1.this$0);
        for (Task task : snapshot.values()) {
            task.run();
        }
        HandlerDispatcher.runOnWorker(new IxClosure2x4x2(this));
    }
}
