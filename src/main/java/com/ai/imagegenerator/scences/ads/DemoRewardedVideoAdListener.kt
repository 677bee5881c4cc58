/*
 * Receives IronSource rewarded-video events for an activity. Only onAdClosed does anything: it
 * forwards to DemoActivityListener.closeRewardAds. Availability, show failures, opens, clicks and
 * rewards are all ignored. As a result, the activity carries on whenever an ad is closed, whether
 * or not the reward event fired.
 */
package com.ai.imagegenerator.scences.ads

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.model.Placement
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener

class DemoRewardedVideoAdListener(private val listener: DemoActivityListener): LevelPlayRewardedVideoListener {
    private val TAG: String = DemoRewardedVideoAdListener::class.java.name

    override fun onAdAvailable(adInfo: AdInfo) {
    }

    override fun onAdUnavailable() {
    }

    override fun onAdShowFailed(ironSourceError: IronSourceError, adInfo: AdInfo) {
    }

    override fun onAdOpened(adInfo: AdInfo) {
    }

    override fun onAdRewarded(placement: Placement, adInfo: AdInfo) {
    }

    override fun onAdClicked(placement: Placement?, adInfo: AdInfo) {
    }

    override fun onAdClosed(adInfo: AdInfo) {
        listener.closeRewardAds()
    }
}
