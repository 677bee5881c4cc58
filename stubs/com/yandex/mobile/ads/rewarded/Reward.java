// Stand-in for com.yandex.mobile.ads.rewarded.Reward (the Yandex Mobile Ads SDK), which no package registry serves; only the members the adquality package calls.
package com.yandex.mobile.ads.rewarded;

/** The reward of a rewarded ad. */
public interface Reward {
    int getAmount();

    String getType();
}
