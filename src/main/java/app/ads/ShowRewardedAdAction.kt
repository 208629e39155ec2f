package app.ads

import android.util.Log
import androidx.compose.runtime.withFrameNanos
import com.adivery.sdk.Adivery
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

internal suspend fun showRewarded(): Boolean {
    return suspendCancellableCoroutine { cont ->
        if (AdiveryAdsManager.pendingReward != null) {
            cont.resume(false)
            return@suspendCancellableCoroutine
        }
        
        // The isActive check stops a late or repeated callback from resuming the coroutine twice.
        AdiveryAdsManager.pendingReward = { rewarded -> if (cont.isActive) cont.resume(rewarded) }
        // A cancelled show (the 90 s timeout) clears the callback so later shows are not rejected as still pending.
        cont.invokeOnCancellation { AdiveryAdsManager.pendingReward = null }

        runCatching {
            Adivery.showAd("YOUR_REWARDED_PLACEMENT_ID")
        }.onFailure {
            Log.w("AdiveryAdsManager", "Rewarded show failed", it)
            // Clears the callback so the next call is not rejected as still pending.
            AdiveryAdsManager.pendingReward = null
            if (cont.isActive) cont.resume(false)
        }
    }
}

// Waits on the frame clock frame after frame for as long as the scope is active.
internal suspend fun CoroutineScope.runFrameLoop() {
    while (isActive) {
        withFrameNanos { }
    }
}
