package com.ironsource.adqualitysdk.sdk.strings;

import java.util.Collections;

/**
 * Calls back a script function a script gave {@link SdkInfoBridge#addListener}: runs it, with no
 * arguments, in the scope and context of that call.
 */
final class ListenerCallback implements Runnable {
    private final ScriptFunction option;
    private final Scope scope;
    private final ScriptContext response;

    ListenerCallback(ScriptFunction option, Scope scope, ScriptContext response) {
        this.option = option;
        this.scope = scope;
        this.response = response;
    }

    @Override
    public final void run() {
        this.option.execute(this.scope, this.response, Collections.<Object>emptyList());
    }
}
