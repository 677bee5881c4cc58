package com.ironsource.adqualitysdk.sdk.strings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The {@link ListenerManager}'s callbacks still waiting for their work to finish, each to tell an
 * ad unit about a placement when it does ({@link DeferredCallback}).
 */
final class ManagerCallback {
    final ListenerManager manager;
    private final List<Callback> queue = Collections.synchronizedList(new ArrayList<Callback>());

    ManagerCallback(ListenerManager manager) {
        this.manager = manager;
    }

    final Callback defer(Placement placement, AdUnit adUnit) {
        DeferredCallback callback = new DeferredCallback(this, placement, adUnit);
        this.queue.add(callback);
        return callback;
    }

    final List<Callback> getQueue() {
        return this.queue;
    }
}
