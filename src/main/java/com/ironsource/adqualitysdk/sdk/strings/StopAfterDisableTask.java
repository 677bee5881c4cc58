package com.ironsource.adqualitysdk.sdk.strings;

/**
 * Marks the shared handler disconnected, then stops it; ActionReceiverTask posts this when the
 * extra is false and isConnected reports no connection.
 */
final class StopAfterDisableTask extends Task {
    private ActionReceiverTask parent;

    StopAfterDisableTask(ActionReceiverTask actionReceiverTask) {
        this.parent = actionReceiverTask;
    }

    @Override
    public final void execute() {
        this.parent.handler.setConnected(false);
        this.parent.handler.stop();
    }
}
