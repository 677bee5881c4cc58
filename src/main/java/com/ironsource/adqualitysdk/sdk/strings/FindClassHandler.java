/*
 * Bridge handler that treats the first argument as a class name and returns whatever the bridge's
 * loadClass gives for it.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import java.util.List;

final class FindClassHandler implements BaseBridge.BridgeHandler {

    private BaseBridge bridge;

    FindClassHandler(BaseBridge baseBridge) {
        this.bridge = baseBridge;
    }

    @Override
    public final Object handle(List<Object> list, BridgeCallContext bridgeCallContext) {
        return this.bridge.loadClass((String) list.get(0));
    }
}
