package com.ironsource.adqualitysdk.sdk.strings;

import org.json.JSONObject;

/**
 * Hands a batch {@link SendBatchTask} has built to its listener; run on the main thread.
 */
final class DeliverBatchTask extends Task {
    private final SendBatchTask owner;
    private final JSONObject batch;

    DeliverBatchTask(SendBatchTask owner, JSONObject batch) {
        this.owner = owner;
        this.batch = batch;
    }

    @Override
    public final void execute() {
        this.owner.listener.onEventGenerated(this.batch);
    }
}
