/*
 * Handles each event the EventSender generates for a batch. The event is logged in the tracker,
 * then posted to the endpoint resolved through ConfigManager, and the answer goes to a
 * BatchSendCallback that reads this listener's payloads and sink.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class BatchEventListener implements EventSender.EventListener {
    final JSONArray events;
    final List payloads;
    final ResultSink sink;
    final LifecycleTracker tracker;

    BatchEventListener(final LifecycleTracker tracker, final JSONArray events, final List payloads, final ResultSink sink) {
        this.tracker = tracker;
        this.events = events;
        this.payloads = payloads;
        this.sink = sink;
    }

    @Override
    public void onEventGenerated(final JSONObject event) {
        this.tracker.getEventLog().record(event);
        this.tracker.getBatchSender().dispatch(ConfigManager.getInstance().resolve(this.tracker.getEndpoint()), event, new BatchSendCallback(this));
    }

}
