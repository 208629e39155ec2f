/*
 * Runs one of three operations on the cached servers, chosen by mode, and each one clears
 * selectedServerCount and reports through the snackbar. Sorting and hiding write the new list both
 * to the state and to the repository. Hiding also records the removed links in the hidden_servers
 * preference set, while the third mode drops that set and bumps the state value.
 */
package app.config.ui

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import compare.ComparatorAdapter
import app.flow.SuspendTask
import order.PingOrder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.server.ServerConfig as VpnServer
import storage.ServerCacheStore

// mode 0 sorts by ping, mode 1 hides timed-out servers, any other mode restores hidden servers
class HiddenServersAction(private val selectedServerCount: MutableState<Boolean>, private val repository: ServerCacheStore, private val scope: CoroutineScope, private val cachedServersState: MutableState<Any?>, private val snackbarHost: SnackbarHostState, private val mode: Int) : () -> Unit {
    /**
     * This secondary constructor fixes mode at 1, and it takes scope before repository, the
     * reverse of the primary constructor.
     */
    constructor(selectedServerCount: MutableState<Boolean>, scope: CoroutineScope, repository: ServerCacheStore, cachedServersState: MutableState<Any?>, snackbarHost: SnackbarHostState) : this(selectedServerCount, repository, scope, cachedServersState, snackbarHost, 1)

    override fun invoke() {
        when(mode) {
            0 -> {
                selectedServerCount.value = false
                val sorted = (cachedServersState.value as List<VpnServer>).sortedWith(ComparatorAdapter(PingOrder(1), 2))
                cachedServersState.value = sorted
                repository.updateServers(sorted)
                scope.launch {snackbarHost.showSnackbar("Sorted by ping — fastest first")}
            }
            1 -> {
                selectedServerCount.value = false
                val timedOut = (cachedServersState.value as List<VpnServer>).filter { it.latency == -1 }
                if (timedOut.isNotEmpty()) {
                    timedOut.forEach { server ->
                        val prefs = repository.prefs
                        // The set is re-read for each server so that links added in earlier
                        // passes, which are visible at once after apply, are kept; a new set is
                        // built rather than editing the one that was returned.
                        val current = prefs.getStringSet("hidden_servers", emptySet()) ?: emptySet()
                        prefs.edit().putStringSet("hidden_servers", current + server.link).apply()
                    }
                    // Keeps only servers whose latency is not -1, the value this branch treats as
                    // timed out.
                    val updated = (cachedServersState.value as List<VpnServer>).filter { it.latency != -1 }
                    repository.updateServers(updated)
                    cachedServersState.value = updated
                    scope.launch(block = SuspendTask(snackbarHost, timedOut, null, 24))
                } else {
                    scope.launch {snackbarHost.showSnackbar("No timed-out servers to remove")}
                }
            }
            else -> {
                selectedServerCount.value = false
                repository.prefs.edit().remove("hidden_servers").apply()
                cachedServersState.value = (cachedServersState.value as Number).toInt() + 1
                scope.launch {snackbarHost.showSnackbar("Hidden servers restored") }

            }
        }
    }

}
