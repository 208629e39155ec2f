@file:JvmName("MainScreens")
@file:JvmMultifileClass

package app.config.ui

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import app.ads.AdiveryAdsManager
import app.device.state.ReadyState
import app.device.state.UnavailableState
import app.flow.SuspendTask
import app.model.FileEntry
import app.server.ServerConfig
import app.serverlist.GateAdapter
import app.theme.AppColors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import model.VpnClient
import n4.NodeGroup
import sessions.coroutine.k0_2
import storage.ServerCacheStore

// Colours of the app's palette (AppColors holds packed ARGB longs).
private fun c(argb: Long) = Color(argb.toULong())

/** A small pill button: [ConfigCardContent] draws the spinner or icon and the label inside a tinted surface. */
@Composable
fun ActionButton(label: String, icon: i1.f_2, enabled: Boolean = true, loading: Boolean = false, onClick: () -> Unit) {
    Surface(onClick = onClick, enabled = enabled, shape = RoundedCornerShape(50), color = c(AppColors.accent).copy(alpha = 0.12f)) {
        Draw(ConfigCardContent(loading, icon, label))
    }
}

/** Sets the ads manager up with the app context (once), then prepares the rewarded ad. */
@Composable
fun AdPreloader() {
    val context = LocalContext.current
    LaunchedEffect(context) {
        AdiveryAdsManager.configure(context)
        AdiveryAdsManager.waitUntilLoaded(15_000)
    }
    AdiveryAdsManager.LoadRewardedEffect(Modifier.size(1.dp))
}

@Composable
fun BottomBar(items: List<BottomBarItem>, selectedIndex: Int, onSelect: (Int) -> Unit) {
    NavigationBar(containerColor = c(AppColors.surface)) {
        for (item in items) {
            val selected = item.index == selectedIndex
            NavigationBarItem(
                selected = selected,
                onClick = { onSelect(item.index) },
                icon = { Icon((if (selected) item.filledIcon else item.outlinedIcon).vector, item.label) },
                label = { Text(item.label) },
            )
        }
    }
}

/** One config file: [ConfigDetailsContent] lays out badge, texts and the Copy button. */
@Composable
fun ConfigFileCard(file: FileEntry, busy: Boolean, onClick: () -> Unit) {
    Card(
        Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp),
        colors = CardDefaults.cardColors(containerColor = c(AppColors.surface)),
    ) {
        Column(Modifier.padding(12.dp)) { Draw(ConfigDetailsContent(busy, onClick, file), this) }
    }
}

/** "No app found for this config": [EmptyStateContent] draws the surface, texts and the two buttons. */
@Composable
fun DialogBody(primary: () -> Unit, secondary: () -> Unit) {
    Draw(EmptyStateContent(primary, secondary, 0, 0.toByte()))
}

/** A numbered hint row. */
@Composable
fun InfoBanner(number: String, text: String) {
    Row(Modifier.fillMaxWidth().padding(vertical = 6.dp), verticalAlignment = Alignment.Top) {
        Box(Modifier.size(22.dp).background(c(AppColors.accent).copy(alpha = 0.15f), CircleShape), contentAlignment = Alignment.Center) {
            Text(number, color = c(AppColors.accent), fontSize = 12.sp, fontWeight = FontWeight.SemiBold)
        }
        Spacer(Modifier.width(10.dp))
        Text(text, color = c(AppColors.textSecondary), fontSize = 13.sp, lineHeight = 18.sp)
    }
}

/** Shown instead of the app when the backend says this version is too old. */
@Composable
fun UpdateRequiredScreen(title: String, message: String) {
    val context = LocalContext.current
    Column(
        Modifier.fillMaxSize().background(c(AppColors.background)).padding(32.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Icon(Icons.Filled.Warning, null, Modifier.size(56.dp), tint = c(AppColors.warning))
        Spacer(Modifier.height(16.dp))
        Text(title, color = c(AppColors.textPrimary), fontSize = 20.sp, fontWeight = FontWeight.SemiBold)
        Spacer(Modifier.height(8.dp))
        Text(message, color = c(AppColors.textSecondary), fontSize = 14.sp, textAlign = TextAlign.Center)
        Spacer(Modifier.height(24.dp))
        Button(colors = ButtonDefaults.buttonColors(c(AppColors.accent), c(AppColors.background)), onClick = {
            runCatching { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.packageName))) }
        }) { Draw(ScopedContent(5), this) }
    }
}

/** The server cards; [key] is the link of the server being exported. */
@Composable
fun ServerListSection(servers: List<ServerConfig>, busy: Boolean, key: String?, onCopy: (ServerConfig) -> Unit, onExport: (ServerConfig) -> Unit) {
    Column {
        if (busy) LinearProgressIndicator(Modifier.fillMaxWidth(), color = c(AppColors.accent))
        if (servers.isEmpty() && !busy) {
            Text("No servers yet — tap refresh", Modifier.padding(24.dp), color = c(AppColors.textMuted))
        }
        val items = NodeListContent(ArrayList(servers), key, onCopy, onExport)
        LazyColumn(contentPadding = PaddingValues(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
            item { Draw(ScopedContent(1), this) }
            items(servers.size) { index -> Draw(items, this, index) }
            item { Draw(ScopedContent(2), this) }
        }
    }
}

/** The chip row of file groups; chips don't react while [enabled] is false. */
@Composable
fun FileList(items: List<NodeGroup>, enabled: Boolean, selectedId: Long?, onSelect: (NodeGroup) -> Unit) {
    val chips = NodeListItems(items, selectedId, if (enabled) onSelect else { _: NodeGroup -> })
    LazyRow(contentPadding = PaddingValues(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        items(items.size) { index -> Draw(chips, this, index) }
    }
}

@Composable
fun ToggleChip(label: String, selected: Boolean, modifier: Modifier, onClick: () -> Unit) {
    FilterChip(selected = selected, onClick = onClick, label = { Text(label) }, modifier = modifier)
}

/** One VPN client: tapping the card opens it ([onOpen]); while it is not [installed] the "Install" pill (app.flow.TwoArgumentLambda else case) shows. */
@Composable
fun VpnClientCard(client: VpnClient, installed: Boolean, onOpen: () -> Unit, onInstall: () -> Unit) {
    Card(
        onClick = onOpen,
        modifier = Modifier.fillMaxWidth(),
        colors = CardDefaults.cardColors(containerColor = c(AppColors.surface)),
    ) {
        Row(Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            Draw(ComposableFunction(6))
            Spacer(Modifier.width(12.dp))
            Text(client.name, Modifier.weight(1f), color = c(AppColors.textPrimary), fontWeight = FontWeight.SemiBold)
            if (installed) Text("Installed", color = c(AppColors.textMuted), fontSize = 12.sp)
            else Draw(app.flow.TwoArgumentLambda(19, onInstall))
        }
    }
}

@Composable
fun SelectionChips(group: NodeGroup, selected: Boolean, onClick: () -> Unit) {
    FilterChip(selected = selected, onClick = onClick, label = { Text(group.name) })
}

/** The clients OpenExternalLinkAction opens, in its kind order. */
private val Clients = listOf(VpnClient("v2rayNG", "com.v2ray.ang"), VpnClient("NekoBox", "com.nick.mobile"), VpnClient("Hiddify", "app.hiddify.com"))

/** Settings tab: privacy link, VPN clients, how export works, device info. */
@Composable
fun SettingsScreen() {
    val context = LocalContext.current
    val deviceState = remember { mutableStateOf<Any?>(null) }
    LaunchedEffect(context) { SuspendTask(context, deviceState, 18).invoke(null) }
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text("Settings", color = c(AppColors.textPrimary), fontSize = 22.sp, fontWeight = FontWeight.SemiBold)
        Draw(app.flow.TwoArgumentLambda(18, context))
        Text("VPN clients", color = c(AppColors.textSecondary), fontWeight = FontWeight.Medium)
        Clients.forEachIndexed { i, client ->
            val installed = context.packageManager.getLaunchIntentForPackage(client.packageName) != null
            Draw(ListContentLambda(client, installed, OpenExternalLinkAction(context, i), OpenExternalLinkAction(context, i), 0, 2))
        }
        Text("How export works", color = c(AppColors.textSecondary), fontWeight = FontWeight.Medium)
        Column { Draw(ScopedContent(4), this) }
        when (val state = deviceState.value) {
            is ReadyState -> state.info.let {
                Text("Device: ${it.model} · Android ${it.androidVersion} · Network: ${it.network ?: "none"}", color = c(AppColors.textMuted), fontSize = 12.sp)
            }
            UnavailableState -> Text("Device info unavailable", color = c(AppColors.textMuted), fontSize = 12.sp)
            else -> Text("Reading device info…", color = c(AppColors.textMuted), fontSize = 12.sp)
        }
    }
}

private val SortByPingText: @Composable () -> Unit = { Text("Sort by ping") }
private val CopyConfigText: @Composable () -> Unit = {
    Text("Copy config", Modifier.fillMaxWidth().padding(vertical = 12.dp), color = c(AppColors.background), fontWeight = FontWeight.SemiBold,
        textAlign = TextAlign.Center)
}

/** Menu texts: sort by ping (new), remove timed-out, restore hidden (first commit). */
val RefreshIconContent: runtime.ComposableLambdaAdapter = runtime.ComposableLambdaAdapter(-1, SortByPingText)
val PrimaryButtonContent: runtime.ComposableLambdaAdapter = runtime.ComposableLambdaAdapter(-2, ComposableFunction(0))
val SecondaryButtonContent: runtime.ComposableLambdaAdapter = runtime.ComposableLambdaAdapter(-3, ComposableFunction(1))
/** "No app found" dialog buttons: copy the config (new), close (first commit). */
val WarningIconContent: runtime.ComposableLambdaAdapter = runtime.ComposableLambdaAdapter(-4, CopyConfigText)
val ServerIconContent: runtime.ComposableLambdaAdapter = runtime.ComposableLambdaAdapter(-5, ScopedContent(0))
/** Privacy list item: headline, supporting text, leading lock icon. */
val linkItemHeadline: runtime.ComposableLambdaAdapter = runtime.ComposableLambdaAdapter(-6, ComposableFunction(3))
val linkItemOverline: runtime.ComposableLambdaAdapter = runtime.ComposableLambdaAdapter(-7, ComposableFunction(4))
val linkItemSupporting: runtime.ComposableLambdaAdapter = runtime.ComposableLambdaAdapter(-8, ComposableFunction(5))
/** Text of the "Install" pill. */
val actionButtonContent: runtime.ComposableLambdaAdapter = runtime.ComposableLambdaAdapter(-9, ComposableFunction(7))

/** The app root. */
@Composable
fun MainScreen() {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val snackbarHost = remember { SnackbarHostState() }
    val repository = remember { ServerCacheStore(context.applicationContext) }
    val selectedTab = remember { mutableIntStateOf(0) }
    val tabIndex = remember { mutableIntStateOf(0) }
    val gateStatus = remember { mutableStateOf<ProbeStatus?>(null) }
    val currentTab = remember { mutableStateOf<ConfigSource?>(null) }
    val adWatched = remember { mutableStateOf(repository.isAdUnlocked()) }
    val cachedConfigs = remember { mutableStateOf<List<FileEntry>>(emptyList()) }
    val cachedServers = remember { mutableStateOf<List<ServerConfig>>(emptyList()) }
    val reload = remember { mutableStateOf(0) }
    val menuOpen = remember { mutableStateOf(false) }
    val fetching = remember { mutableStateOf(false) }
    val exportStatus = remember { mutableStateOf<ProbeStatus?>(null) }
    val exportBusy = remember { mutableStateOf(false) }
    val exportTarget = remember { mutableStateOf<ServerConfig?>(null) }
    val fileCopying = remember { mutableStateOf(false) }
    val adCounter = remember { mutableIntStateOf(0) }
    val selectedGroup = remember { mutableStateOf<Long?>(null) }
    val groups = remember { mutableStateOf<List<NodeGroup>>(emptyList()) }
    val update = remember { mutableStateOf<Pair<String, String>?>(null) }

    Draw(ComposableFunction(8))
    LaunchedEffect(Unit) { update.value = runCatching { repository.fetchRequiredUpdate() }.getOrNull() }
    // The first run asks the backend; later runs (after a refresh, or hidden servers restored) read the cache.
    LaunchedEffect(reload.value) {
        fetching.value = true
        cachedServers.value = if (reload.value == 0) runCatching { repository.fetchServers() }.getOrElse { repository.cachedServers() }
        else repository.cachedServers()
        fetching.value = false
    }
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(tabIndex.intValue, adWatched.value,
        NodeSyncCoroutine(tabIndex, adWatched, scope, cachedConfigs, repository, cachedServers, null) as suspend CoroutineScope.() -> Unit)
    LaunchedEffect(tabIndex.intValue == 1 && adWatched.value) {
        if (tabIndex.intValue == 1 && adWatched.value && groups.value.isEmpty()) groups.value = runCatching { repository.fetchGroups() }.getOrDefault(emptyList())
    }
    update.value?.let { (title, message) ->
        Draw(ExportHintContent(0, 1, title, message))
        return
    }

    val copyServer = remember { CopyServerAction(context, scope, snackbarHost, adCounter) }
    val exportServer = remember { ExportServerAction(exportStatus, context, scope, exportBusy, snackbarHost, adCounter) }
    val onExport = remember { { server: ServerConfig -> exportTarget.value = server; exportServer(server) } }
    val copyFile = remember { CopyFileAction(scope, context, snackbarHost, fileCopying, adCounter) }
    val selectTab = remember { SelectTabAction(gateStatus, currentTab, tabIndex, adWatched, repository, scope, cachedConfigs, cachedServers) }

    MaterialTheme(AppTheme) {
        Scaffold(
            containerColor = c(AppColors.background),
            snackbarHost = { SnackbarHost(snackbarHost) },
            bottomBar = { Draw(app.flow.TwoArgumentLambda(15, selectedTab)) },
        ) { padding ->
            if (selectedTab.intValue != 0) Box(Modifier.padding(padding)) { Draw(ComposableFunction(10)) }
            else Column(Modifier.padding(padding).fillMaxSize()) {
                Row(Modifier.fillMaxWidth().padding(start = 16.dp, end = 4.dp, top = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                    Text("Servers", Modifier.weight(1f), color = c(AppColors.textPrimary), fontSize = 22.sp, fontWeight = FontWeight.SemiBold)
                    if (tabIndex.intValue == 0) {
                        TextButton(onClick = { scope.launch { pingAllServers(repository, fetching, cachedServers) } }, enabled = !fetching.value) {
                            Text("Ping all")
                        }
                        @Suppress("UNCHECKED_CAST")
                        IconButton(RefreshAction(repository, scope, reload, adWatched, tabIndex, snackbarHost, gateStatus, currentTab) as () -> Unit) {
                            Icon(Icons.Filled.Refresh, "Refresh", tint = c(AppColors.accent))
                        }
                        Box {
                            IconButton({ menuOpen.value = true }) { Icon(Icons.Filled.MoreVert, "Server menu", tint = c(AppColors.textSecondary)) }
                            DropdownMenu(menuOpen.value, { menuOpen.value = false }) {
                                Draw(NodeEffects(repository, scope, menuOpen, cachedServers, snackbarHost, reload), this)
                            }
                        }
                    }
                }
                Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    Draw(ListContentLambda("Servers", tabIndex.intValue == 0, v0.o_2(Modifier.weight(1f)), SelectIndexAction(selectTab, 0), 0, 1))
                    Draw(ListContentLambda("Files", tabIndex.intValue == 1, v0.o_2(Modifier.weight(1f)), SelectIndexAction(selectTab, 1), 0, 1))
                }
                if (tabIndex.intValue == 0) {
                    val key = if (exportBusy.value) exportTarget.value?.link else null
                    Draw(ItemListContent(cachedServers.value, fetching.value, key, copyServer, onExport, 0))
                } else {
                    val groupId = selectedGroup.value ?: groups.value.firstOrNull()?.id
                    Draw(ListContentLambda(groups.value, !fileCopying.value, groupId, { g: NodeGroup -> selectedGroup.value = g.id }, 0, 0))
                    val files = cachedConfigs.value.filter { groupId == null || it.groupId == groupId }
                    LazyColumn(contentPadding = PaddingValues(vertical = 8.dp)) {
                        items(files) { file -> Draw(ConfigCardContent(file, fileCopying.value, { copyFile(file) }, 0)) }
                    }
                }
            }
        }
        val gate = gateStatus.value
        if (gate != null) {
            val dismiss = GateAdapter(gateStatus, currentTab, tabIndex)
            if (gate == ProbeStatus.FINDING) AlertDialog(
                onDismissRequest = { dismiss() },
                confirmButton = {},
                dismissButton = { IconButton({ dismiss() }) { Draw(ComposableFunction(2)) } },
                title = { Text("Loading a short ad…") },
                text = { CircularProgressIndicator() },
            ) else AlertDialog(
                onDismissRequest = { dismiss() },
                title = { Text(if (gate == ProbeStatus.SKIPPED) "The ad was closed early" else "No ad available right now") },
                text = { Text("Watch a short ad to continue, or continue without it.") },
                confirmButton = {
                    Button(RetryGateAction(gateStatus, currentTab, repository, adWatched, tabIndex, scope, cachedConfigs, cachedServers, reload, snackbarHost)) {
                        Text("Retry")
                    }
                },
                dismissButton = {
                    Row {
                        TextButton(ContinueWithoutAdAction(repository, gateStatus, currentTab, adWatched, tabIndex, scope, cachedConfigs, cachedServers, reload)) {
                            Draw(ScopedContent(3), this)
                        }
                        TextButton({ dismiss() }) { Draw(ScopedContent(0), this) }
                    }
                },
            )
        }
        if (exportStatus.value == ProbeStatus.UNAVAILABLE) {
            val close = { exportStatus.value = null }
            Dialog(close) { Draw(EmptyStateContent({ close(); exportTarget.value?.let(copyServer) }, close, 1)) }
        }
    }
}

/** Material3 colours from the app's palette (chips, navigation bar, dialogs). */
private val AppTheme = darkColorScheme(
    primary = c(AppColors.accent), onPrimary = c(AppColors.background), secondaryContainer = c(AppColors.accent).copy(alpha = 0.2f),
    onSecondaryContainer = c(AppColors.accent), background = c(AppColors.background), surface = c(AppColors.surface),
    onSurface = c(AppColors.textPrimary), onSurfaceVariant = c(AppColors.textSecondary), outline = c(AppColors.border),
    surfaceContainerHigh = c(AppColors.surface),
)

// ---- the first commit's content objects drawn here, with the composer (and scope) as they expect them ----

@Suppress("UNCHECKED_CAST")
@Composable
private fun Draw(content: Any) = (k0_2.content2(content) as (Any?, Any?) -> Any?)(currentComposer, 0)

@Suppress("UNCHECKED_CAST")
@Composable
private fun Draw(content: Any, scope: Any) = (k0_2.content3(content) as (Any?, Any?, Any?) -> Any?)(scope, currentComposer, 0)

@Suppress("UNCHECKED_CAST")
@Composable
private fun Draw(content: Any, scope: Any, index: Int) = (k0_2.content4(content) as (Any?, Any?, Any?, Any?) -> Any?)(scope, index, currentComposer, 0)
