// Stand-in for com.yandex.mobile.ads.common.ImpressionData (the Yandex Mobile Ads SDK), which no package registry serves; only the members the adquality package calls.
package com.yandex.mobile.ads.common;

/** Impression-level data of a shown ad. */
public interface ImpressionData {
    String getRawData();
}
