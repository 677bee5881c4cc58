package com.ironsource.adqualitysdk.sdk.strings;

/**
 * {@link RevenueReporter}'s part in the app's lifecycle events: on each, a {@link ResetTask} on the
 * worker thread follows up a revenue reported since the last one.
 */
final class RevenueReporterCallback implements AdQualityRegistry.Listener {
    final RevenueReporter reporter;

    RevenueReporterCallback(RevenueReporter reporter) {
        this.reporter = reporter;
    }

    @Override
    public final void onEvent(String name) {
        HandlerDispatcher.postToWorker(new ResetTask(this));
    }
}
