package com.ironsource.adqualitysdk.sdk.strings;

import java.util.HashMap;

/**
 * On the main thread: gives every pending request its frame now, then has the worker start the
 * pump if it is idle.
 */
final class RunPendingTask extends Task {
    final FlushTask flushTask;

    RunPendingTask(FlushTask flushTask) {
        this.flushTask = flushTask;
    }

    @Override
    public final void execute() {
        HashMap<JsRequest, Task> snapshot = FrameDispatcher.copyPending(this.flushTask.dispatcher);
        for (Task task : snapshot.values()) {
            task.run();
        }
        HandlerDispatcher.runOnWorker(new StartPumpTask(this));
    }
}
