/*
 * Records each generated event in the tracker's event log, then hands it to the tracker's queue
 * together with an EventQueuedTask that holds this listener.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import org.json.JSONObject;

class QueueingEventListener implements EventSender.EventListener {
    final LifecycleTracker tracker;

    QueueingEventListener(final LifecycleTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onEventGenerated(final JSONObject event) {
        this.tracker.getEventLog().record(event);
        this.tracker.queueEvent(event, new EventQueuedTask(this));
    }
}
