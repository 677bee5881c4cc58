/*
 * Base activity that adds IronSource rewarded-video ads for users who are not premium. onCreate
 * sets up the preferences and, for non-premium users, registers a DemoRewardedVideoAdListener and
 * initialises the SDK; onPause and onResume forward the lifecycle to IronSource.
 * showAdsPremiumDialog opens AdsPremiumFragment with this activity as its listener. When an ad is
 * closed, the listener calls back into closeRewardAds. Constants.isPremium is read again at each
 * of these points.
 */
package com.ai.imagegenerator.scences.ads

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.ai.imagegenerator.data.source.local.sharepref.SharedPrefsImpl
import com.ai.imagegenerator.scences.base.BaseActivity
import com.ai.imagegenerator.scences.premium.PremiumActivity
import com.ai.imagegenerator.utils.Constants
import com.ironsource.mediationsdk.IronSource

open class BaseAdsActivity : BaseActivity(), DemoActivityListener,  AdsPremiumFragment.OnAdsPremiumListener {

    /**
     * Assigned in onCreate. Reading it before super.onCreate has run in a subclass throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mSharedPrefsImpl: SharedPrefsImpl

    private fun setupIronSourceSdk() {
        // Set LevelPlay listeners
        IronSource.setLevelPlayRewardedVideoListener(DemoRewardedVideoAdListener(this))

        // Init the sdk with activity
        IronSource.init(this, "YOUR_IRONSOURCE_APP_KEY")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mSharedPrefsImpl = SharedPrefsImpl(this)
        if (!Constants.isPremium) {
            setupIronSourceSdk()
        }
    }

    override fun onPause() {
        super.onPause()
        if (!Constants.isPremium) {
            IronSource.onPause(this)
        }
    }

    override fun onResume() {
        super.onResume()
        if (!Constants.isPremium) {
            IronSource.onResume(this)
        }
    }

    /**
     * Empty by default. Subclasses override it to continue after an ad closes, or right away for
     * premium users.
     */
    override fun closeRewardAds() {
    }

    override fun onWatchAdsClick() {
        // If no video is loaded yet, an error dialog is shown instead, and its button does nothing
        // beyond closing it.
        if (IronSource.isRewardedVideoAvailable()) {
            IronSource.showRewardedVideo()
        } else {
            showDialogError("Ads are not available", "Please wait and try again later", "Oke") {
            }
        }
    }

    override fun onGotoPremiumClick() {
        val intent = Intent(this, PremiumActivity::class.java)
        startActivity(intent)
    }

    /**
     * Premium users skip the sheet and go straight to closeRewardAds, the same path taken after an
     * ad closes.
     */
    fun showAdsPremiumDialog() {
        if (Constants.isPremium) {
            closeRewardAds()
        } else {
            val adsPremiumFragment = AdsPremiumFragment.newInstance()
            adsPremiumFragment.setListener(this)
            adsPremiumFragment.show(supportFragmentManager, "Ads Premium")
        }
    }
}
