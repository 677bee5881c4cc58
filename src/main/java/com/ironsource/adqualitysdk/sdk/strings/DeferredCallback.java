/*
 * Once finished, removes itself from its manager's callback queue and then hands its stored
 * placement and ad unit to the manager's notifyPlacement, in that order.
 */
package com.ironsource.adqualitysdk.sdk.strings;

final class DeferredCallback implements Callback {
    private AdUnit adUnit;
    private ManagerCallback parent;
    private Placement placement;

    DeferredCallback(ManagerCallback parent, Placement placement, AdUnit adUnit) {
        this.parent = parent;
        this.placement = placement;
        this.adUnit = adUnit;
    }

    @Override
    public final void onFinished() {
        this.parent.manager.getCallbacks().getQueue().remove(this);
        this.parent.manager.notifyPlacement(this.placement, this.adUnit);
    }
}
