/*
 * Bridge handler that renames its bridge to the first script argument, read as a String, and
 * answers the call with the bridge's available version.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import java.util.List;

final class SetNameHandler implements BaseBridge.BridgeHandler {

    private BaseBridge bridge;

    SetNameHandler(BaseBridge baseBridge) {
        this.bridge = baseBridge;
    }

    @Override
    public final Object handle(List<Object> list, BridgeCallContext bridgeCallContext) {
        this.bridge.setName(BaseBridge.getArg(list, 0, String.class));
        return this.bridge.availableVersion();
    }
}
