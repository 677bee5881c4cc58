/*
 * Tracks ads by id in a hash map, one record per id, holding the ad's last reported state and the
 * callbacks to tell when it changes. Records start INACTIVE. update stores a new state and passes
 * it to each callback added so far, and isIdle answers whether no record is ACTIVE at that moment.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class AdRegistry {

    public interface Listener extends TrackingCallback {
    }

    /**
     * What the registry keeps for one ad (not the config {@code AdRecord}): the id it was registered
     * with, the state last reported for it, and the callbacks told of each new state.
     */
    static final class AdRecord {

        interface Callback {
            void onUpdate(AdRecord record, AdState state);
        }

        interface Action {
            void execute(AdRecord record);
        }

        private final String value;
        private final List<Callback> callbacks = new ArrayList<>();
        private AdState state = AdState.INACTIVE;

        AdRecord(String adId) {
            this.value = adId;
        }

        final String getValue() {
            return this.value;
        }

        final synchronized boolean isActive() {
            return this.state == AdState.ACTIVE;
        }

        /**
         * The state is set and the callback list copied under the record's lock, but the callbacks
         * run after the lock is released. A callback can therefore call addListener without
         * changing the list being iterated. A callback added during the loop is first told of the
         * next update.
         */
        final void update(AdState state) {
            List<Callback> listeners;
            synchronized (this) {
                this.state = state;
                listeners = new ArrayList<>(this.callbacks);
            }
            for (Callback callback : listeners) {
                callback.onUpdate(this, state);
            }
        }

        final void execute(Action action) {
            action.execute(this);
        }

        final synchronized void addListener(Callback callback) {
            this.callbacks.add(callback);
        }
    }

    Map<String, AdRecord> entries = new HashMap<>();

    public AdRegistry() {
        new Handler(Looper.getMainLooper());
    }

    static AdRecord findRecord(AdRegistry registry, String adId) {
        Map<String, AdRecord> map = registry.entries;
        if (map != null) {
            return map.get(adId);
        }
        return null;
    }

    /**
     * The record stores the id it was built with, so a registered id gives back that same id. An
     * id that was never registered gives null.
     */
    final String lookupValue(String adId) {
        AdRecord record = null;
        if (entries != null) {
            record = entries.get(adId);
        }
        if (record != null) {
            return record.getValue();
        }
        return null;
    }

    // Idle only while no registered record reports itself as active.
    public final synchronized boolean isIdle() {
        java.util.List<AdRecord> recs = new ArrayList<>(entries.values());
        for (AdRecord rec : recs) {
            if (rec.isActive()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Registering an id again replaces its record with a fresh INACTIVE one, dropping the old
     * state and callbacks.
     */
    final void register(String adId) {
        entries.put(adId, new AdRecord(adId));
    }
}
