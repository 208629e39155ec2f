// Stand-in for the Adivery ad SDK (com.adivery.sdk.Adivery), which no reachable registry serves.
// A prepared ad loads at once; showing a rewarded ad reports it shown, then closed and rewarded, to every
// registered AdiveryListener (an interstitial reports it closed). Before configure(), or with the system property adivery.fail=true,
// loading fails instead (the listeners get onError), so the app's no-ad paths run.
package com.adivery.sdk

import android.app.Application
import android.content.Context

object Adivery {
    private val loaded = HashSet<String>()
    private val interstitials = HashSet<String>()
    private val listeners = ArrayList<AdiveryListener>()
    private var appId: String? = null

    @JvmStatic
    fun configure(application: Application, appId: String) {
        this.appId = appId
    }

    @JvmStatic
    fun addGlobalListener(listener: AdiveryListener) {
        listeners.add(listener)
    }

    @JvmStatic
    fun prepareRewardedAd(context: Context, placementId: String) {
        if (load(placementId)) listeners.forEach { it.onRewardedAdLoaded(placementId) }
    }

    @JvmStatic
    fun prepareInterstitialAd(context: Context, placementId: String) {
        if (load(placementId)) interstitials.add(placementId)
    }

    private fun load(placementId: String): Boolean {
        if (appId == null || System.getProperty("adivery.fail") == "true") {
            listeners.forEach { it.onError(placementId, "No ad available") }
            return false
        }
        loaded.add(placementId)
        return true
    }

    @JvmStatic
    fun isLoaded(placementId: String): Boolean = placementId in loaded

    @JvmStatic
    fun showAd(placementId: String) {
        check(loaded.remove(placementId)) { "No ad loaded for $placementId" }
        if (interstitials.remove(placementId)) return listeners.forEach { it.onInterstitialAdClosed(placementId) }
        listeners.forEach {
            it.onRewardedAdShown(placementId)
            it.onRewardedAdClosed(placementId, true)
        }
    }
}
