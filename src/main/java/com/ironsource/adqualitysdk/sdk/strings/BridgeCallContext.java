package com.ironsource.adqualitysdk.sdk.strings;

/**
 * The script call a bridge handler runs for: its execution context and variable scope.
 */
public final class BridgeCallContext {
    private final ScriptContext response;
    private final Scope scope;

    public BridgeCallContext(ScriptContext response, Scope scope) {
        this.response = response;
        this.scope = scope;
    }

    public final ScriptContext getScriptContext() {
        return response;
    }

    public final Scope getScope() {
        return scope;
    }
}
