package com.ironsource.adqualitysdk.sdk.strings;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class BatchEventListener implements EventSender.EventListener {
    final JSONArray val$events;
    final List val$params;
    final ResultSink val$sink;
    final LifecycleTracker tracker;

    BatchEventListener(final LifecycleTracker tracker, final JSONArray events, final List params, final ResultSink sink) {
        this.tracker = tracker;
        this.val$events = events;
        this.val$params = params;
        this.val$sink = sink;
    }

    @Override
    public void onEventGenerated(final JSONObject event) {
        LifecycleTracker.access$5400(this.tracker).record(event);
        LifecycleTracker.access$3800(this.tracker).dispatch(LifecycleTracker.access$4200(this.tracker).resolve(LifecycleTracker.access$3900(this.tracker)), event, new BatchSendCallback(this));
    }

}
