package com.ironsource.adqualitysdk.sdk.strings;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Reads up to a limit of the queue's events back from its store and hands them to the listener on
 * the main thread.
 */
final class FetchItemsTask extends Task {
    private final ApiRequestDispatcher dispatcher;
    private final int limit;
    final ApiRequestDispatcher.ItemsLoadedListener listener;

    FetchItemsTask(ApiRequestDispatcher dispatcher, int limit, ApiRequestDispatcher.ItemsLoadedListener listener) {
        this.dispatcher = dispatcher;
        this.limit = limit;
        this.listener = listener;
    }

    @Override
    public final void execute() throws Exception {
        final List<EventPayload> payloads = new ArrayList<>();
        for (String stored : ApiRequestDispatcher.storeOf(this.dispatcher)
                .getValuesByKey(ApiRequestDispatcher.fullPathOf(this.dispatcher, "*"), this.limit).values()) {
            payloads.add(EventPayload.fromStored(new JSONObject(stored)));
        }
        HandlerDispatcher.runOnMain(new Task() {
            @Override
            public final void execute() {
                listener.onItemsLoaded(payloads);
            }
        });
    }
}
