// Stand-in for com.ironsource.mediationsdk.model.Placement (the rewarded-ad mediation SDK), which no package registry serves.
package com.ironsource.mediationsdk.model;

/** Where a rewarded ad was shown, with the reward it grants. */
public class Placement {
    final String rewardName;
    final int rewardAmount;

    public Placement(String rewardName, int rewardAmount) {
        this.rewardName = rewardName;
        this.rewardAmount = rewardAmount;
    }
}
