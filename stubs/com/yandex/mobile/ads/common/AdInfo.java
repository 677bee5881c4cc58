// Stand-in for com.yandex.mobile.ads.common.AdInfo (the Yandex Mobile Ads SDK), which no package registry serves; only the members the adquality package calls.
package com.yandex.mobile.ads.common;

/** Information on a loaded ad; only its ad unit id is read. */
public interface AdInfo {
    String getAdUnitId();
}
