/*
 * Builds a ServerTask for the given server that shares the export status, busy flag and snackbar
 * host. It hands that task, with the refresh counter, to showInterstitialAd instead of running it
 * here, the same pattern CopyServerAction follows.
 */
package app.config.ui

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import app.server.ServerConfig as VpnServer
import task.ServerTask

class ExportServerAction(private val exportStatus: MutableState<ProbeStatus?>, private val context: Context, private val scope: CoroutineScope, private val busyState: MutableState<Boolean>, private val snackbarHost: SnackbarHostState,private val refreshCounter: MutableIntState) : (VpnServer) -> Unit {
    override fun invoke(server: VpnServer) {
        val task = ServerTask(server, exportStatus, context, scope, busyState, snackbarHost,
            1
        )
        showInterstitialAd(refreshCounter,task)

    }
}
