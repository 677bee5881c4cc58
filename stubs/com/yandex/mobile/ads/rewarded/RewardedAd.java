// Stand-in for com.yandex.mobile.ads.rewarded.RewardedAd (the Yandex Mobile Ads SDK), which no package registry serves; only the members the adquality package calls.
package com.yandex.mobile.ads.rewarded;

import com.yandex.mobile.ads.common.AdInfo;

/** A loaded rewarded ad. */
public interface RewardedAd {
    AdInfo getInfo();

    void setAdEventListener(RewardedAdEventListener listener);
}
