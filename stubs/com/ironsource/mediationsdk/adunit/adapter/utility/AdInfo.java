// Stand-in for com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo (the rewarded-ad mediation SDK), which no package registry serves.
package com.ironsource.mediationsdk.adunit.adapter.utility;

/** What the mediation tells of one ad: its ad unit. */
public class AdInfo {
    final String adUnit;

    public AdInfo(String adUnit) {
        this.adUnit = adUnit;
    }
}
