package com.ironsource.adqualitysdk.sdk.strings;

/**
 * Base of the listener proxies: keeps the listener that was set before the proxy replaced it.
 */
public abstract class ListenerHolder<L> {
    private final L listener;

    protected ListenerHolder(L listener) {
        this.listener = listener;
    }

    public final L getListener() {
        return this.listener;
    }
}
