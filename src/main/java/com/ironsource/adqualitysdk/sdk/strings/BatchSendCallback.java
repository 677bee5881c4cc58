package com.ironsource.adqualitysdk.sdk.strings;

/**
 * The ad service's answer to a batch {@link BatchEventListener} sent: taken, its events leave the queue;
 * not taken, they stay for a later batch and the failure goes to the batch's sink.
 */
final class BatchSendCallback implements BatchSender.Callback {
    final BatchEventListener outer;

    BatchSendCallback(BatchEventListener outer) {
        this.outer = outer;
    }

    @Override
    public final void onSuccess() {
        this.outer.tracker.onBatchSent(this.outer.payloads);
    }

    @Override
    public final void onFailure(ResultTarget target, int code, String message) {
        this.outer.tracker.endBatch();
        HandlerDispatcher.postToMain(new BatchFailureTask(this, target, code, message));
    }
}
