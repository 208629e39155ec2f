/*
 * Handles a tab tap. While fileToShow holds a status, only index 0 acts: it clears that status and
 * returns to tab 0 only when the current source is FILE. Otherwise index 0 selects tab 0, and
 * index 1 opens tab 1 only if the ad flag is set, else it starts an ad search for FILE. Any other
 * index does nothing.
 */
package app.config.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import app.server.ServerConfig as VpnServer
import app.model.FileEntry as VpnFile
import storage.ServerCacheStore
import task.ServerTask

class SelectTabAction(private val fileToShow:MutableState<ProbeStatus?>,private val  currentTabState : MutableState<ConfigSource?>, private val tabIndex : MutableIntState, private val adWatchedState: MutableState<Boolean>, private val repository : ServerCacheStore, private val scope : CoroutineScope,private val cachedConfigsState: MutableState<List<VpnFile>>, private val cachedServersState: MutableState<List<VpnServer>>):(Int)->Unit {
    override fun invoke(index: Int) {
        if (fileToShow.value != null) {
            if (index == 0) {
                fileToShow.value = null
                if (currentTabState.value == ConfigSource.FILE) tabIndex.intValue = 0
            }
        } else {
            if (index == 0) {
                tabIndex.intValue = 0
            } else if (index == 1) {
                if (adWatchedState.value) {
                    tabIndex.intValue = 1
                } else {
                    // The tab is not switched here; tabIndex is passed into the ServerTask
                    // instead.
                    startAdSearch(
                        scope = scope,
                        toShow = fileToShow,
                        tab = currentTabState,
                        index = ConfigSource.FILE,
                        task = ServerTask(repository,adWatchedState,tabIndex,scope,cachedConfigsState,cachedServersState,3)
                    )
                }
            }
        }

    }
}
