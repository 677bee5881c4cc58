package com.ironsource.adqualitysdk.sdk.strings;

final class DeferredCallback implements Callback {
    private AdUnit adUnit;
    private ManagerCallback parent;
    private Placement2 placement;

    DeferredCallback(ManagerCallback parent, Placement2 placement, AdUnit adUnit) {
        this.parent = parent;
        this.placement = placement;
        this.adUnit = adUnit;
    }

    @Override
    public final void onFinished() {
        ListenerManager.access$4000(this.parent.manager).getQueue().remove(this);
        ListenerManager.access$3900(this.parent.manager, this.placement, this.adUnit);
    }
}
