package com.ironsource.adqualitysdk.sdk.strings;

final class StartAfterEnableTask extends Task {
    private ActionReceiverTask parent;

    StartAfterEnableTask(ActionReceiverTask actionReceiverTask) {
        this.parent = actionReceiverTask;
    }

    @Override
    public final void execute() {
        ActionHandler.access$3800(this.parent.handler, true);
        this.parent.handler.start();
    }
}
