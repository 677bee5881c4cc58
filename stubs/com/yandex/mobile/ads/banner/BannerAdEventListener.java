// Stand-in for com.yandex.mobile.ads.banner.BannerAdEventListener (the Yandex Mobile Ads SDK), which no package registry serves; only the members the adquality package calls.
package com.yandex.mobile.ads.banner;

public interface BannerAdEventListener {
}
