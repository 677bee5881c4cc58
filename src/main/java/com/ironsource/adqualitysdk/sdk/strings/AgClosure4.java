package com.ironsource.adqualitysdk.sdk.strings;

import org.json.JSONObject;

class AgClosure4 implements EventSender.EventListener {
    final LifecycleTracker tracker;

    AgClosure4(final LifecycleTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onEventGenerated(final JSONObject event) {
        LifecycleTracker.access$5400(this.tracker).record(event);
        LifecycleTracker.access$5300(this.tracker, event, new AgClosure4x5(this));
    }
}
