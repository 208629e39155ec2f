// Stand-in for the Adivery SDK's global listener (com.adivery.sdk.AdiveryListener): only the
// callbacks the app and the stand-in use.
package com.adivery.sdk

abstract class AdiveryListener {
    open fun onRewardedAdLoaded(placementId: String) {}
    open fun onRewardedAdShown(placementId: String) {}
    open fun onRewardedAdClosed(placementId: String, isRewarded: Boolean) {}
    open fun onInterstitialAdClosed(placementId: String) {}
    open fun onError(placementId: String, reason: String) {}
}
