package com.ironsource.adqualitysdk.sdk.strings;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells ad units about their placements once the configuration is there: what comes before waits
 * and is told, in order, when it arrives ({@link PendingTaskRunner}). A placement can also wait
 * for some work to finish first: the {@link Callback} {@link #notifyWhenFinished} gives tells it
 * then.
 */
final class ListenerManager {
    private final List<Runnable> pending = new ArrayList<>();
    private final ManagerCallback callbacks = new ManagerCallback(this);

    ListenerManager() {
        ConfigManager.getInstance().addCompletable(new PendingTaskRunner(this));
    }

    final void notifyPlacement(final Placement placement, final AdUnit adUnit) {
        Runnable delivery = new Runnable() {
            @Override
            public void run() {
                adUnit.onPlacement(placement);
            }
        };
        synchronized (this.pending) {
            if (!ConfigManager.getInstance().isReady()) {
                this.pending.add(delivery);
                return;
            }
        }
        delivery.run();
    }

    final Callback notifyWhenFinished(Placement placement, AdUnit adUnit) {
        return this.callbacks.defer(placement, adUnit);
    }

    final List<Runnable> getPending() {
        return this.pending;
    }

    final ManagerCallback getCallbacks() {
        return this.callbacks;
    }
}
