package com.ironsource.adqualitysdk.sdk.strings;

import org.json.JSONObject;

/**
 * Hands an event {@link ProcessEventTask} has built to its listener; run on the main thread.
 */
final class DeliverEventTask extends Task {
    private final ProcessEventTask owner;
    private final JSONObject event;

    DeliverEventTask(ProcessEventTask owner, JSONObject event) {
        this.owner = owner;
        this.event = event;
    }

    @Override
    public final void execute() {
        this.owner.listener.onEventGenerated(this.event);
    }
}
