/*
 * Stops the shared handler, then marks it disconnected; ActionReceiverTask posts this to the main
 * thread when the intent's boolean extra is true.
 */
package com.ironsource.adqualitysdk.sdk.strings;

final class DisableAfterStopTask extends Task {
    private ActionReceiverTask parent;

    DisableAfterStopTask(ActionReceiverTask actionReceiverTask) {
        this.parent = actionReceiverTask;
    }

    @Override
    public final void execute() {
        this.parent.handler.stop();
        this.parent.handler.setConnected(false);
    }
}
