/*
 * When invoked, puts the server's link on the clipboard labelled with its name, then launches a
 * coroutine that shows a confirmation snackbar.
 */
package clipboard

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.material3.SnackbarHostState
import app.server.ServerConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Copies a server's config link to the clipboard and says so in the snackbar. */
class CopyServerTask(private val context: Context, private val server: ServerConfig, private val scope: CoroutineScope,
                     private val snackbarHost: SnackbarHostState, kind: Int) : () -> Unit {
    override fun invoke() {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(server.name, server.link))
        // showSnackbar suspends until the snackbar is dismissed, so it runs in scope instead of
        // blocking invoke; the clipboard is already set when it starts.
        scope.launch { snackbarHost.showSnackbar("Config of ${server.name} copied") }
    }
}
