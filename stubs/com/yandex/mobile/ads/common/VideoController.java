// Stand-in for com.yandex.mobile.ads.common.VideoController (the Yandex Mobile Ads SDK), which no package registry serves; only the members the adquality package calls.
package com.yandex.mobile.ads.common;

/** Controls the video of an ad. */
public interface VideoController {
    void setVideoEventListener(VideoEventListener listener);
}
