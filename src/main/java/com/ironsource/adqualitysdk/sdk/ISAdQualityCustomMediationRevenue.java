/*
 * Value object holding the network, ad type, revenue and placement given to its constructor; each
 * getter returns its field unchanged.
 */
package com.ironsource.adqualitysdk.sdk;

/**
 * One impression's revenue, reported by an app that runs its own mediation.
 */
public class ISAdQualityCustomMediationRevenue {
    /**
     * All four fields are final and set only in the constructor, so an instance never changes
     * after creation; nulls are stored as given.
     */
    private final ISAdQualityMediationNetwork mediationNetwork;
    private final ISAdQualityAdType adType;
    private final double revenue;
    private final String placement;

    public ISAdQualityCustomMediationRevenue(ISAdQualityMediationNetwork mediationNetwork, ISAdQualityAdType adType, double revenue, String placement) {
        this.mediationNetwork = mediationNetwork;
        this.adType = adType;
        this.revenue = revenue;
        this.placement = placement;
    }

    public ISAdQualityMediationNetwork getMediationNetwork() {
        return mediationNetwork;
    }

    public ISAdQualityAdType getAdType() {
        return adType;
    }

    public double getRevenue() {
        return revenue;
    }

    public String getPlacement() {
        return placement;
    }
}
