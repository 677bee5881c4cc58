/*
 * Task whose execute tells the owning QueueingEventListener's tracker, through onEventQueued, that
 * an event was queued.
 */
package com.ironsource.adqualitysdk.sdk.strings;

final class EventQueuedTask extends Task {
    private QueueingEventListener owner;

    EventQueuedTask(final QueueingEventListener owner) {
        this.owner = owner;
    }

    @Override
    public final void execute() {
        this.owner.tracker.onEventQueued();
    }
}
