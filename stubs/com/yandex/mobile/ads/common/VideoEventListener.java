// Stand-in for com.yandex.mobile.ads.common.VideoEventListener (the Yandex Mobile Ads SDK), which no package registry serves; only the members the adquality package calls.
package com.yandex.mobile.ads.common;

public interface VideoEventListener {
}
