@file:JvmName("MainScreens")
@file:JvmMultifileClass

package app.config.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.ads.AdiveryAdsManager
import app.model.FileEntry
import app.server.ServerConfig
import com.adivery.sdk.Adivery
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import storage.ServerCacheStore
import task.ServerTask

private const val INTERSTITIAL = "YOUR_INTERSTITIAL_PLACEMENT_ID"

/** The rewarded-ad gate: shows "finding an ad" for [index], then runs [task] once an ad was watched to its reward;
 *  else leaves the dialog on UNAVAILABLE (no ad loaded) or SKIPPED (closed before the reward). */
fun startAdSearch(scope: CoroutineScope, toShow: MutableState<ProbeStatus?>, tab: MutableState<ConfigSource?>, index: ConfigSource,
                  task: ServerTask) {
    toShow.value = ProbeStatus.FINDING
    tab.value = index
    scope.launch {
        if (!AdiveryAdsManager.waitUntilLoaded(10_000)) {
            toShow.value = ProbeStatus.UNAVAILABLE
        } else if (!AdiveryAdsManager.awaitRewardedAd()) {
            toShow.value = ProbeStatus.SKIPPED
        } else {
            toShow.value = null
            task()
        }
    }
}

/** Counts copies and exports: every 3rd shows the interstitial ad (when one is loaded) before [task] runs; the others
 *  prepare one. */
fun showInterstitialAd(counter: MutableIntState, task: () -> Unit) {
    counter.intValue++
    val context = AdiveryAdsManager.appContext
    if (context != null && AdiveryAdsManager.isConfigured(INTERSTITIAL)) runCatching {
        if (counter.intValue % 3 == 0 && Adivery.isLoaded(INTERSTITIAL)) Adivery.showAd(INTERSTITIAL)
        else Adivery.prepareInterstitialAd(context, INTERSTITIAL)
    }
    task()
}

/** Once the Files tab is unlocked: loads the files from the backend (the cached ones when it fails) and, if none are
 *  shown yet, the cached servers. */
fun LaunchAdCheck(scope: CoroutineScope, cachedConfigsState: MutableState<List<FileEntry>>, repository: ServerCacheStore,
                  cachedServersState: MutableState<List<ServerConfig>>) {
    scope.launch {
        cachedConfigsState.value = runCatching { repository.fetchFiles() }.getOrElse { repository.cachedFiles() }
        if (cachedServersState.value.isEmpty()) cachedServersState.value = repository.cachedServers()
    }
}
