// Stand-in for com.yandex.mobile.ads.common.AdRequest (the Yandex Mobile Ads SDK), which no package registry serves; only the members the adquality package calls.
package com.yandex.mobile.ads.common;

public class AdRequest {
}
