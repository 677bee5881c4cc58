package com.ironsource.adqualitysdk.sdk.strings;

/**
 * Marks the shared handler connected before starting it; ActionReceiverTask posts this to the main
 * thread when the extra is false and isConnected holds.
 */
final class StartAfterEnableTask extends Task {
    private ActionReceiverTask parent;

    StartAfterEnableTask(ActionReceiverTask actionReceiverTask) {
        this.parent = actionReceiverTask;
    }

    @Override
    public final void execute() {
        this.parent.handler.setConnected(true);
        this.parent.handler.start();
    }
}
