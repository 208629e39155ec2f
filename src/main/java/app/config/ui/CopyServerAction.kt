/*
 * Wraps the given server in a CopyServerTask built with the context, scope, snackbar host and
 * trailing value 1. It then passes that task, with the refresh counter, to showInterstitialAd
 * rather than running it directly.
 */
package app.config.ui

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableIntState
import clipboard.CopyServerTask
import kotlinx.coroutines.CoroutineScope
import app.server.ServerConfig as VpnServer

class CopyServerAction(private val context:Context,private val scope: CoroutineScope,private val snackbarHost: SnackbarHostState, private val refreshCounter: MutableIntState): (VpnServer) -> Unit {
    override fun invoke(server: VpnServer) {
        val task = CopyServerTask(context,server,scope,snackbarHost,
            1
        )
        showInterstitialAd(refreshCounter,task)
    }
}
