package com.ironsource.adqualitysdk.sdk.strings;

import java.util.List;

/**
 * A script-callable object that dispatches on the name of the method a script calls on it.
 */
public interface BridgeCallable {
    Object invoke(String method, List<Object> args, BridgeCallContext context);
}
