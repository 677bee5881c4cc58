// Stand-in for com.yandex.mobile.ads.video.playback.model.VideoAd (the Yandex Mobile Ads SDK), which no package registry serves; only the members the adquality package calls.
package com.yandex.mobile.ads.video.playback.model;

/** A video ad of the playback API. */
public interface VideoAd {
    String getInfo();

    MediaFile getMediaFile();
}
