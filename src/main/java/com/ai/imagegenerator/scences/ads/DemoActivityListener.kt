/*
 * Callback through which the rewarded-ad listener tells its activity that an ad has closed.
 */
package com.ai.imagegenerator.scences.ads

interface DemoActivityListener {
    fun closeRewardAds()
}
