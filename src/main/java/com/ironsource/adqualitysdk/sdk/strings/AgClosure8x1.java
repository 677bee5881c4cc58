package com.ironsource.adqualitysdk.sdk.strings;

/**
 * The ad service's answer to a batch {@link AgClosure8} sent: taken, its events leave the queue;
 * not taken, they stay for a later batch and the failure goes to the batch's sink.
 */
final class AgClosure8x1 implements BatchSender.Callback {
    final AgClosure8 outer;

    AgClosure8x1(AgClosure8 outer) {
        this.outer = outer;
    }

    @Override
    public final void onSuccess() {
        this.outer.tracker.onBatchSent(this.outer.val$params);
    }

    @Override
    public final void onFailure(ResultTarget target, int code, String message) {
        this.outer.tracker.endBatch();
        HandlerDispatcher.postToMain(new AgClosure8x1x4(this, target, code, message));
    }
}
