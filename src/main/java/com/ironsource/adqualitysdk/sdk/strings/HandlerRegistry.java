package com.ironsource.adqualitysdk.sdk.strings;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Keeps the data handlers scripts register through {@link ViewBridge} (each runs a script function
 * with the data handed to it), from their registration until they unregister.
 */
public final class HandlerRegistry {
    private static final HandlerRegistry instance = new HandlerRegistry();
    private final Set<Handler> handlers = new CopyOnWriteArraySet<>();

    public interface Handler {
        void handle(Object data);
    }

    private HandlerRegistry() {
    }

    public static HandlerRegistry getInstance() {
        return instance;
    }

    public final void register(Handler handler) {
        this.handlers.add(handler);
    }

    public final void unregister(Handler handler) {
        this.handlers.remove(handler);
    }
}
