package com.ironsource.adqualitysdk.sdk.strings;

import org.json.JSONObject;

class QueueingEventListener implements EventSender.EventListener {
    final LifecycleTracker tracker;

    QueueingEventListener(final LifecycleTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onEventGenerated(final JSONObject event) {
        LifecycleTracker.access$5400(this.tracker).record(event);
        LifecycleTracker.access$5300(this.tracker, event, new EventQueuedTask(this));
    }
}
