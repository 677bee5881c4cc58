/*
 * On completion, takes all of the manager's pending runnables and runs them in list order on the
 * calling thread.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import java.util.ArrayList;
import java.util.List;

final class PendingTaskRunner implements Completable {
    private ListenerManager manager;

    PendingTaskRunner(ListenerManager listenerManager) {
        this.manager = listenerManager;
    }

    @Override
    public final void onComplete() {
        List<Runnable> pending;
        // The list is copied and cleared under the lock and run outside it, so a task that queues
        // new pending work does not change the list being iterated.
        synchronized (this) {
            pending = new ArrayList(this.manager.getPending());
            this.manager.getPending().clear();
        }
        for (Runnable task : pending) {
            task.run();
        }
    }
}
