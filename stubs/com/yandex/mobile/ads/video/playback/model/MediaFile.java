// Stand-in for com.yandex.mobile.ads.video.playback.model.MediaFile (the Yandex Mobile Ads SDK), which no package registry serves; only the members the adquality package calls.
package com.yandex.mobile.ads.video.playback.model;

/** The media file of a video ad. */
public interface MediaFile {
    String getUrl();
}
