package com.ironsource.adqualitysdk.sdk.strings;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Passes the app's lifecycle events the controller sees (the app coming to the foreground, going
 * to the background) on to the parts of the SDK registered for them.
 */
public final class AdQualityRegistry {
    private static final AdQualityRegistry instance = new AdQualityRegistry();
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();

    private AdQualityRegistry() {
    }

    public static AdQualityRegistry getInstance() {
        return instance;
    }

    public final void register(Listener listener) {
        this.listeners.add(listener);
    }

    public final void onEvent(String name) {
        for (Listener listener : this.listeners) {
            listener.onEvent(name);
        }
    }

    public interface Listener {
        void onEvent(String name);
    }
}
