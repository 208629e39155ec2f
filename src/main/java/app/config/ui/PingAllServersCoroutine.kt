/*
 * Pings each cached server in order on the IO dispatcher and stores the result as its latency. The
 * list is saved to the repository once, at the end, and then the fetching flag is cleared.
 */
package app.config.ui

import androidx.compose.runtime.MutableState
import ping.PingServerTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.server.ServerConfig as VpnServer
import storage.ServerCacheStore

suspend fun pingAllServers(repository: ServerCacheStore, serverFetchingState: MutableState<Boolean>, cachedServersState : MutableState<List<VpnServer>>) {
    serverFetchingState.value = true
    val servers = cachedServersState.value.toMutableList()
    servers.indices.forEach { index ->
        val server = servers[index]
        val ping = withContext(Dispatchers.IO, PingServerTask(server, null, 2))
        servers[index] = server.copy(latency = ping)
        // A new copy is assigned because the same mutated list would compare equal to the stored
        // value and notify no reader.
        cachedServersState.value = servers.toList()
    }
    repository.updateServers(servers)
    serverFetchingState.value = false
}
