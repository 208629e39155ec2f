/*
 * Runs one of three actions, chosen by kind, when invoked after a tap or an ad. Each constructor
 * stores only the state its action reads. Kind 1 launches the link's intent and raises busy for as
 * long as that takes. Kind 2 locks the files again, refetches the servers through the repository
 * and reports the outcome in a snackbar. Every other kind unlocks and passes the lists to
 * LaunchAdCheck.
 */
package task

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.config.ui.LaunchAdCheck
import app.config.ui.ProbeStatus
import app.model.FileEntry
import app.server.ServerConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import storage.ServerCacheStore

/**
 * The actions that run after a tap or a rewarded ad, by [kind]: 1 opens a server's link in an installed VPN
 * client (or asks for the "No app found" dialog), 2 refreshes the server list from the backend, 3 unlocks the
 * Files tab and loads the files.
 */
class ServerTask private constructor(private val kind: Int, private val scope: CoroutineScope) : () -> Unit {
    /**
     * Each constructor sets only its own group of these lateinit fields, and invoke reads only
     * what its kind branch needs. A kind paired with the wrong constructor fails with
     * UninitializedPropertyAccessException on the first unset read.
     */
    private lateinit var server: ServerConfig
    private lateinit var exportStatus: MutableState<ProbeStatus?>
    private lateinit var context: Context
    private lateinit var busy: MutableState<Boolean>
    private lateinit var snackbarHost: SnackbarHostState
    private lateinit var repository: ServerCacheStore
    private lateinit var refreshKey: MutableState<Int>
    private lateinit var adWatched: MutableState<Boolean>
    private lateinit var counter: MutableIntState
    private lateinit var files: MutableState<List<FileEntry>>
    private lateinit var servers: MutableState<List<ServerConfig>>

    /**
     * Used for kind 1: it needs the server, exportStatus, context, busy and snackbarHost.
     */
    constructor(server: ServerConfig, exportStatus: MutableState<ProbeStatus?>, context: Context, scope: CoroutineScope,
                busy: MutableState<Boolean>, snackbarHost: SnackbarHostState, kind: Int) : this(kind, scope) {
        this.server = server; this.exportStatus = exportStatus; this.context = context; this.busy = busy
        this.snackbarHost = snackbarHost
    }

    /**
     * Used for kind 2: it needs repository, refreshKey, adWatched, counter and snackbarHost.
     */
    constructor(repository: ServerCacheStore, scope: CoroutineScope, refreshKey: MutableState<Int>, adWatched: MutableState<Boolean>,
                counter: MutableIntState, snackbarHost: SnackbarHostState, kind: Int) : this(kind, scope) {
        this.repository = repository; this.refreshKey = refreshKey; this.adWatched = adWatched; this.counter = counter
        this.snackbarHost = snackbarHost
    }

    /**
     * Used for the unlock branch: it needs repository, adWatched, counter, files and servers.
     */
    constructor(repository: ServerCacheStore, adWatched: MutableState<Boolean>, counter: MutableIntState, scope: CoroutineScope,
                files: MutableState<List<FileEntry>>, servers: MutableState<List<ServerConfig>>, kind: Int) : this(kind, scope) {
        this.repository = repository; this.adWatched = adWatched; this.counter = counter; this.files = files
        this.servers = servers
    }

    override fun invoke() {
        when (kind) {
            1 -> {
                // busy is set before launch so the UI sees it at once; the coroutine clears it
                // after either outcome.
                busy.value = true
                scope.launch {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(server.link)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    // A null result means no installed activity handles the link's URI, so the
                    // status becomes UNAVAILABLE instead of a start that would throw.
                    if (intent.resolveActivity(context.packageManager) == null) {
                        exportStatus.value = ProbeStatus.UNAVAILABLE
                    } else {
                        context.startActivity(intent)
                    }
                    busy.value = false
                }
            }
            2 -> {
                // A refresh relocks the files: the in-memory flag, the stored flag and the counter
                // all go back to their locked values.
                adWatched.value = false
                repository.setAdUnlocked(false)
                counter.intValue = 0
                scope.launch {
                    // runCatching turns any fetch failure into the error text; a list of 12
                    // servers yields "Server list updated: 12 servers", counted after hidden
                    // servers are removed.
                    val message = runCatching { repository.fetchServers() }
                        .fold({ "Server list updated: ${it.size} servers" }, { "Could not refresh the server list" })
                    // The key is bumped whether the fetch worked or not, and before showSnackbar,
                    // which suspends until the snackbar is dismissed.
                    refreshKey.value++
                    snackbarHost.showSnackbar(message)
                }
            }
            else -> {
                // These are the mirror of branch 2: flag true in memory and in prefs, counter 1
                // instead of 0.
                adWatched.value = true
                repository.setAdUnlocked(true)
                counter.intValue = 1
                LaunchAdCheck(scope, files, repository, servers)
            }
        }
    }
}
