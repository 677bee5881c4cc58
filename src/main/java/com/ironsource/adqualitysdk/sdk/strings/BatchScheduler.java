/*
 * Reschedules the next batch whenever the queue size is reported. Everything pending on the
 * tracker's handler is cleared first, so one ScheduledBatchTask stays queued; it runs at once when
 * the batch is full or forced, and otherwise after the send interval.
 */
package com.ironsource.adqualitysdk.sdk.strings;

final class BatchScheduler implements ApiRequestDispatcher.QueueCountListener {
    final LifecycleTracker tracker;
    private boolean force;

    BatchScheduler(final LifecycleTracker tracker, final boolean force) {
        this.tracker = tracker;
        this.force = force;
    }

    @Override
    public final void onQueueCount(final int queued) {
        this.tracker.getHandler().removeCallbacksAndMessages(null);
        this.tracker.getHandler().postDelayed(new ScheduledBatchTask(this), !this.tracker.isBatchFull(queued) && !this.force ? this.tracker.getSendInterval() : 0L);
    }

}
