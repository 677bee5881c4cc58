package com.ironsource.adqualitysdk.sdk.strings;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

/**
 * The variable scope of a running script: the named values of one block, function call or catch
 * clause, in front of the scope it is nested in. A name is looked up here first and then outwards.
 */
public final class Scope {
    private final Map<String, Object> values;
    private final Scope parent;

    public Scope(Scope parent) {
        this(null, parent);
    }

    /** A null map (a function called with the wrong number of arguments) starts the scope empty. */
    public Scope(Map<String, Object> values, Scope parent) {
        this.values = values != null ? values : new HashMap<String, Object>();
        this.parent = parent;
    }

    /** Returns the value of the nearest scope that holds the name; throws when none holds it. */
    public final Object lookup(String name) {
        for (Scope scope = this; scope != null; scope = scope.parent) {
            if (scope.values.containsKey(name)) {
                return scope.values.get(name);
            }
        }
        throw new NoSuchElementException(name);
    }

    /**
     * Assigns the value in the nearest scope that holds the name; a name no scope holds is
     * created in the outermost scope.
     */
    public final void put(String name, Object value) {
        Scope scope = this;
        while (!scope.values.containsKey(name) && scope.parent != null) {
            scope = scope.parent;
        }
        scope.values.put(name, value);
    }

    /** Declares the names in this scope, each with a null value, hiding any outer one. */
    public final void declare(List<String> names) {
        for (String name : names) {
            values.put(name, null);
        }
    }

    /** The outermost scope, which a called function's own scope is nested in. */
    public final Scope getParams() {
        Scope scope = this;
        while (scope.parent != null) {
            scope = scope.parent;
        }
        return scope;
    }
}
