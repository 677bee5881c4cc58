package com.ironsource.adqualitysdk.sdk.strings;

/**
 * Hands the result of an {@link ProcessStringTask} to its callback.
 */
final class StringResultTask extends Task {
    private final ProcessStringTask owner;
    private final String result;

    StringResultTask(ProcessStringTask owner, String result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public final void execute() {
        this.owner.callback.onProcessed(this.result);
    }
}
