// Stand-in for com.yandex.mobile.ads.banner.BannerAdView (the Yandex Mobile Ads SDK), which no package registry serves; only the members the adquality package calls.
package com.yandex.mobile.ads.banner;

/** A banner ad view; only its listener is set. */
public interface BannerAdView {
    void setBannerAdEventListener(BannerAdEventListener listener);
}
