package com.ironsource.adqualitysdk.sdk.strings;

import java.util.List;

/**
 * Calls a native (bridge) function by name for a script: what a function call evaluates to when
 * neither the scope nor the script class has a function of that name.
 */
public interface Invoker {
    Object invoke(ScriptContext response, String name, List<Object> args, Scope scope);
}
