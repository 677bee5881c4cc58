/*
 * Collects the pieces of one request: the RequestConfig it was created with, a FieldStack of
 * settings, and three hash sets holding plain objects, typed items and ClientHolder listeners. The
 * getters hand out the live sets, so callers can add to them directly. build only sets the flag
 * that isBuilt reports, and nothing here checks that flag before adding.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import java.util.HashSet;
import java.util.Set;

public final class ComponentRegistry<T> {
    private Set<Object> objects;
    private Set<ClientHolder> listeners;
    private Set<T> items;
    private RequestConfig context;
    private boolean built;
    private FieldStack settings;

    public ComponentRegistry(final RequestConfig context) {
        this.context = context;
        this.settings = new FieldStack();
        this.objects = new HashSet<Object>();
        this.items = new HashSet<T>();
        this.listeners = new HashSet<ClientHolder>();
    }

    public final FieldStack getSettings() {
        return this.settings;
    }

    public final ComponentRegistry build() {
        this.built = true;
        return this;
    }

    public final Set<Object> getObjects() {
        return this.objects;
    }

    public final Set<T> getItems() {
        return this.items;
    }

    public final Set<ClientHolder> getListeners() {
        return this.listeners;
    }

    public final RequestConfig getContext() {
        return this.context;
    }

    /**
     * Set semantics keep a single copy of items that are equal by equals.
     */
    public final void addItem(final T e) {
        this.items.add(e);
    }

    public final void addListener(final ClientHolder clientHolder) {
        this.listeners.add(clientHolder);
    }

    public final boolean isBuilt() {
        return this.built;
    }
}
