package com.ironsource.adqualitysdk.sdk.strings;

final class BatchScheduler implements ApiRequestDispatcher.PageIndexListener {
    final LifecycleTracker tracker;
    private boolean force;

    BatchScheduler(final LifecycleTracker tracker, final boolean force) {
        this.tracker = tracker;
        this.force = force;
    }

    @Override
    public final void onIndexResult(final int index) {
        LifecycleTracker.access$4500(this.tracker).removeCallbacksAndMessages((Object)null);
        LifecycleTracker.access$4500(this.tracker).postDelayed(new ScheduledBatchTask(this), !LifecycleTracker.access$5500(this.tracker, index) && !this.force ? LifecycleTracker.access$4000(this.tracker) : 0L);
    }

}
