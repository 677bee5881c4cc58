// Part of the stand-in for the rewarded-ad mediation SDK (com.ironsource.mediationsdk), which no package registry serves:
// the calls by which a test plays the ad networks' part. The real SDK has no such class.
package com.ironsource.mediationsdk;

import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener;

/** The service starts with no ad at all; it is static and kept until {@link #reset}. */
public final class IronSourceStandIn {
    private IronSourceStandIn() {}

    /** Back to the start: not initialised, no listener, no ad. */
    public static void reset() {
        synchronized (IronSource.class) {
            IronSource.initialized = false;
            IronSource.available = false;
            IronSource.showing = false;
            IronSource.listener = null;
        }
    }

    /** A rewarded video arrives: it is available and the listener hears so. */
    public static void loadRewardedVideo() {
        LevelPlayRewardedVideoListener to;
        synchronized (IronSource.class) {
            IronSource.available = true;
            to = IronSource.listener;
        }
        IronSource.tell(to, () -> to.onAdAvailable(IronSource.AD_INFO));
    }

    /** The user closes the video on screen, rewarded if watched to the end. */
    public static void closeRewardedVideo(boolean watchedToTheEnd) {
        LevelPlayRewardedVideoListener to;
        synchronized (IronSource.class) {
            if (!IronSource.showing) {
                throw new IllegalStateException("No rewarded video is on screen");
            }
            IronSource.showing = false;
            to = IronSource.listener;
        }
        IronSource.tell(to, () -> {
            if (watchedToTheEnd) {
                to.onAdRewarded(IronSource.PLACEMENT, IronSource.AD_INFO);
            }
            to.onAdClosed(IronSource.AD_INFO);
        });
    }

    public static boolean isShowingRewardedVideo() {
        synchronized (IronSource.class) {
            return IronSource.showing;
        }
    }

    public static boolean isInitialized() {
        synchronized (IronSource.class) {
            return IronSource.initialized;
        }
    }
}
