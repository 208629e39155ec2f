/*
 * Retries after the expired dialog: it clears the dialog state and calls startAdSearch with a
 * ServerTask whose arguments depend on the source. On FILE the task gets the cached configs and
 * servers with trailing value 3. For any other source, null included, it gets the countdown, ad
 * flag, counter and snackbar host with trailing value 2, and the search targets REFRESH.
 */
package app.config.ui

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import app.server.ServerConfig as VpnServer
import app.model.FileEntry as VpnFile
import storage.ServerCacheStore
import task.ServerTask

class RetryGateAction(private val showExpiredDialogState: MutableState<ProbeStatus?>, private val currentTabState: MutableState<ConfigSource?>, private val repository: ServerCacheStore,private val adWatchedState: MutableState<Boolean>,private val refreshCounter: MutableIntState,private val scope: CoroutineScope, private val cachedConfigsState: MutableState<List<VpnFile>>,private val cachedServersState: MutableState<List<VpnServer>>, private val refreshCountdownState : MutableState<Int>,private val snackbarHost: SnackbarHostState):()->Unit {
    override fun invoke() {
        showExpiredDialogState.value = null
        if (currentTabState.value == ConfigSource.FILE)
        {
            startAdSearch(scope,showExpiredDialogState,currentTabState,ConfigSource.FILE, ServerTask(repository,adWatchedState,refreshCounter,scope,cachedConfigsState,cachedServersState,
                3
            ))
        } else {

            // Unlike the FILE branch, the task here is handed the snackbar host.
            val task = ServerTask(repository,scope,refreshCountdownState,adWatchedState,refreshCounter,snackbarHost,
                2
            )
            startAdSearch(scope,showExpiredDialogState,currentTabState,ConfigSource.REFRESH,task)

        }
    }

}
