package com.ironsource.adqualitysdk.sdk.strings;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class AdRegistry {

    public interface Listener extends TrackingCallback {
    }

    Map<String, AdRecord> entries = new HashMap<>();

    public AdRegistry() {
        new Handler(Looper.getMainLooper());
    }

    static AdRecord access$3800(AdRegistry registry, String adId) {
        Map<String, AdRecord> map = registry.entries;
        if (map != null) {
            return map.get(adId);
        }
        return null;
    }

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

    final void register(String adId) {
        entries.put(adId, new AdRecord(adId));
    }
}
