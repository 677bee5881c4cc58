package com.ironsource.adqualitysdk.sdk.strings;

import java.util.List;

final class BcClosure3 implements BaseBridge.BridgeHandler {

    private BaseBridge bridge;

    BcClosure3(BaseBridge baseBridge) {
        this.bridge = baseBridge;
    }

    @Override
    public final Object handle(List<Object> list, BridgeCallContext bridgeCallContext) {
        this.bridge.setName((String) BaseBridge.access$3700(list, String.class));
        return BaseBridge.access$3900(this.bridge);
    }
}
