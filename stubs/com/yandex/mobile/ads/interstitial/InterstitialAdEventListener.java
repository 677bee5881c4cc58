// Stand-in for com.yandex.mobile.ads.interstitial.InterstitialAdEventListener (the Yandex Mobile Ads SDK), which no package registry serves; only the members the adquality package calls.
package com.yandex.mobile.ads.interstitial;

public interface InterstitialAdEventListener {
}
