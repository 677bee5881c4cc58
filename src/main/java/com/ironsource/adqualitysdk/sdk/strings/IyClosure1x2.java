package com.ironsource.adqualitysdk.sdk.strings;

/**
 * Hands the result of an {@link IyClosure} to its callback.
 */
final class IyClosure1x2 extends Task {
    private final IyClosure owner;
    private final String result;

    IyClosure1x2(IyClosure owner, String result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public final void execute() {
        this.owner.callback.onProcessed(this.result);
    }
}
