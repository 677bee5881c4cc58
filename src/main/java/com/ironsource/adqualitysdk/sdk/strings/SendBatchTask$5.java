package com.ironsource.adqualitysdk.sdk.strings;

import org.json.JSONObject;

/**
 * Hands a batch {@link SendBatchTask} has built to its listener; run on the main thread.
 * (Named after the anonymous class the compiled code referred to.)
 */
final class SendBatchTask$5 extends Task {
    private final SendBatchTask owner;
    private final JSONObject batch;

    SendBatchTask$5(SendBatchTask owner, JSONObject batch) {
        this.owner = owner;
        this.batch = batch;
    }

    @Override
    public final void execute() {
        this.owner.listener.onEventGenerated(this.batch);
    }
}
