@file:JvmName("MainScreens")
@file:JvmMultifileClass

package app.config.ui

import androidx.compose.runtime.MutableState
import app.model.FileEntry
import app.server.ServerConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import storage.ServerCacheStore

/** Once the Files tab is unlocked: loads the files from the backend (the cached ones when it fails) and, if none are
 *  shown yet, the cached servers. */
fun LaunchAdCheck(scope: CoroutineScope, cachedConfigsState: MutableState<List<FileEntry>>, repository: ServerCacheStore,
                  cachedServersState: MutableState<List<ServerConfig>>) {
    scope.launch {
        cachedConfigsState.value = runCatching { repository.fetchFiles() }.getOrElse { repository.cachedFiles() }
        if (cachedServersState.value.isEmpty()) cachedServersState.value = repository.cachedServers()
    }
}
