// Stand-in for com.ironsource.mediationsdk.IronSource (the rewarded-ad mediation SDK), which no package registry serves.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener;

/**
 * The ad service, for rewarded videos. No ad network is reached: a video becomes available only
 * when a test loads one (IronSourceStandIn), and a shown video stays on screen until the test
 * closes it. The listener hears everything later, on the main thread.
 */
public final class IronSource {
    static final AdInfo AD_INFO = new AdInfo("rewarded_video");
    static final Placement PLACEMENT = new Placement("reward", 1);

    static boolean initialized;
    static boolean available;
    static boolean showing;
    static LevelPlayRewardedVideoListener listener;

    private IronSource() {}

    public static synchronized void init(Activity activity, String appKey) {
        initialized = true;
    }

    /** Nothing of the service runs in the background, so there is nothing to resume or pause. */
    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    public static synchronized void setLevelPlayRewardedVideoListener(LevelPlayRewardedVideoListener rewardedVideoListener) {
        listener = rewardedVideoListener;
    }

    public static synchronized boolean isRewardedVideoAvailable() {
        return initialized && available;
    }

    /** Shows the available video, which is then used up; without one the show fails. */
    public static synchronized void showRewardedVideo() {
        LevelPlayRewardedVideoListener to = listener;
        if (!isRewardedVideoAvailable()) {
            tell(to, () -> to.onAdShowFailed(new IronSourceError("No rewarded video to show"), AD_INFO));
            return;
        }
        available = false;
        showing = true;
        tell(to, () -> {
            to.onAdOpened(AD_INFO);
            to.onAdUnavailable();
        });
    }

    /** Runs a listener call on the main thread, when there is a listener. */
    static void tell(LevelPlayRewardedVideoListener to, Runnable call) {
        if (to != null) {
            new Handler(Looper.getMainLooper()).post(call);
        }
    }
}
