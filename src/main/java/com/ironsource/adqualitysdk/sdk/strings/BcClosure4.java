package com.ironsource.adqualitysdk.sdk.strings;

import java.util.List;

final class BcClosure4 implements BaseBridge.BridgeHandler {

    private BaseBridge bridge;

    BcClosure4(BaseBridge baseBridge) {
        this.bridge = baseBridge;
    }

    @Override
    public final Object handle(List<Object> list, BridgeCallContext bridgeCallContext) {
        return BaseBridge.access$3800(this.bridge, (String) list.get(0));
    }
}
