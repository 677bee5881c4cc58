package com.ironsource.adqualitysdk.sdk.strings;

final class AgClosure4x5 extends Task {
    private AgClosure4 owner;

    AgClosure4x5(final AgClosure4 owner) {
        this.owner = owner;
    }

    @Override
    public final void execute() {
        LifecycleTracker.access$5100(this.owner.tracker);
    }
}
