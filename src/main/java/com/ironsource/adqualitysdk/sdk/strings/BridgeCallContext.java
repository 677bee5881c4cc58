package com.ironsource.adqualitysdk.sdk.strings;

/**
 * The script call a bridge handler runs for: its execution context and variable scope.
 */
public final class BridgeCallContext {
    private final ResponseInfo response;
    private final RequestInfo scope;

    public BridgeCallContext(ResponseInfo response, RequestInfo scope) {
        this.response = response;
        this.scope = scope;
    }

    public final ResponseInfo getResponseInfo() {
        return response;
    }

    public final RequestInfo getRequestInfo() {
        return scope;
    }
}
