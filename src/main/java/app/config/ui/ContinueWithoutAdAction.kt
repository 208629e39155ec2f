/*
 * Resolves the expired-dialog prompt by first clearing the dialog state and then branching on the
 * current source. Any source other than FILE, including null, takes the first branch: it bumps the
 * countdown, clears the ad flag in both the state and the repository, and sets the counter to 0.
 * FILE instead sets the flag in both places, sets the counter to 1 and starts LaunchAdCheck with
 * the cached lists.
 */
package app.config.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import app.server.ServerConfig as VpnServer
import app.model.FileEntry as VpnFile
import storage.ServerCacheStore

class ContinueWithoutAdAction(private val repository : ServerCacheStore,private val showExpiredDialogState: MutableState<ProbeStatus?>, private val currentTabState: MutableState<ConfigSource?>,private val adWatchedState: MutableState<Boolean>, private val refreshCounter: MutableIntState, private val scope: CoroutineScope,private val cachedConfigsState: MutableState<List<VpnFile>>, private val cachedServersState: MutableState<List<VpnServer>>,private val refreshCountdownState : MutableState<Int>):() ->Unit{
    override fun invoke() {
        showExpiredDialogState.value = null
        if (currentTabState.value != ConfigSource.FILE)
        {   refreshCountdownState.value++
            adWatchedState.value = false
            repository.setAdUnlocked(false)
            refreshCounter.intValue = 0
        }
        else {
            adWatchedState.value = true
            repository.setAdUnlocked(true)
            refreshCounter.intValue = 1
            LaunchAdCheck(scope,cachedConfigsState, repository,cachedServersState)
        }

    }

}
