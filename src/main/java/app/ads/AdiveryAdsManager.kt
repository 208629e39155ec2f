/*
 * Wraps the Adivery SDK for rewarded ads. configure stores the application context and adds one
 * global listener. waitUntilLoaded asks the SDK to prepare an ad, then polls until one is loaded
 * or the time runs out. awaitRewardedAd shows the ad through showRewarded. The result comes back
 * through pendingReward, which the listener clears before it runs the callback, so only one reward
 * callback waits at a time.
 */
package app.ads

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.adivery.sdk.Adivery
import com.adivery.sdk.AdiveryListener
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull

/**
 * The object keeps a Context in a static field; configure stores context.applicationContext there,
 * not the context it was passed.
 */
@SuppressLint("StaticFieldLeak")
object AdiveryAdsManager {
    var appContext: Context? = null
    
    @Volatile
    var rewardedAd: Any? = null
    @Volatile
    var pendingReward: ((Boolean) -> Unit)? = null
    @Volatile
    var prepared: Boolean = false
    var lastPrepareTime: Long = 0L

    // Ids still carrying the "REPLACE_" marker have not been filled in.
    fun isConfigured(appId: String): Boolean {
        return !appId.contains("REPLACE_") && appContext != null
    }

    fun isRewardedLoaded(): Boolean {
        if (!isConfigured("YOUR_REWARDED_PLACEMENT_ID")) return false
        // Any exception from the SDK query counts as not loaded.
        return runCatching { Adivery.isLoaded("YOUR_REWARDED_PLACEMENT_ID") }.getOrDefault(false)
    }

    @Composable
    fun LoadRewardedEffect(modifier: Modifier) {
        if (!isConfigured("YOUR_VIEW_PLACEMENT_ID")) return
        AndroidView(modifier = modifier, factory = { context -> View(context) })
    }

    suspend fun waitUntilLoaded(timeoutMillis: Long): Boolean {
        if (isRewardedLoaded()) return true
        val context = appContext
        if (context != null && isConfigured("YOUR_REWARDED_PLACEMENT_ID")) {
            runCatching { Adivery.prepareRewardedAd(context, "YOUR_REWARDED_PLACEMENT_ID") }
        }
        // The deadline is tested before each 300 ms delay, so with timeoutMillis = 1000 the loop
        // checks at about 300, 600, 900 and 1200 ms; a zero or negative timeout skips the loop and
        // leaves only the final check.
        val end = System.currentTimeMillis() + timeoutMillis
        while (System.currentTimeMillis() < end) {
            delay(300)
            if (isRewardedLoaded()) return true
        }
        return isRewardedLoaded()
    }

    suspend fun awaitRewardedAd(): Boolean {
        if (!isRewardedLoaded()) return false
        // If no close callback arrives within 90 s, the show is cancelled, which clears
        // pendingReward, and the null timeout result becomes false.
        return withTimeoutOrNull(90_000L) { showRewarded() } ?: false
    }

    /** Configures the SDK once and hands each closed rewarded ad's result to [pendingReward]. */
    fun configure(context: Context) {
        // Later calls return at once, so the SDK is configured and the global listener added only
        // on the first call.
        if (appContext != null) return
        appContext = context.applicationContext
        Adivery.configure(context.applicationContext as Application, "YOUR_APP_ID")
        Adivery.addGlobalListener(object : AdiveryListener() {
            override fun onRewardedAdClosed(placementId: String, isRewarded: Boolean) {
                // The callback is taken and cleared before it runs, so a second close event finds
                // null and the callback itself may start a new show.
                val reward = pendingReward
                pendingReward = null
                reward?.invoke(isRewarded)
            }
        })
    }

}
