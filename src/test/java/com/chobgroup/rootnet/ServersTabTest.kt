/*
 * Launches MainActivity on a local backend whose servers.json the test rewrites between steps. It
 * then reads and taps the Servers tab through ComposeProbe's merged semantics tree, dialogs
 * included. start() serves the list and waits for the first server's name, and stop() drains the
 * looper, stops the server and clears the properties the app reads. The menu test calls
 * HiddenServersAction directly on its own state, checking both the list and what the cache store
 * persists.
 */
package com.chobgroup.rootnet

import android.content.ClipboardManager
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import app.config.ui.HiddenServersAction
import app.server.ConfigFormat.LINK
import app.server.ProtocolType.VLESS
import app.server.ServerConfig
import com.adivery.sdk.Adivery
import com.chobgroup.rootnet.ComposeProbe.await
import com.chobgroup.rootnet.ComposeProbe.idle
import com.chobgroup.rootnet.ComposeProbe.shown
import com.chobgroup.rootnet.ComposeProbe.tap
import com.sun.net.httpserver.HttpServer
import java.net.ServerSocket
import java.nio.file.Files
import java.util.TimeZone
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import storage.ServerCacheStore

/** The Servers tab: list and cards, refresh behind the rewarded ad, ping all, the menu, copy, export. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1000dp")
class ServersTabTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own directory.
     */
    private val dir = Files.createTempDirectory("backend")
    private lateinit var backend: HttpServer
    private lateinit var app: MainActivity
    /**
     * A getter, so each use opens a ServerCacheStore over the current app.
     */
    private val store get() = ServerCacheStore(app)

    /**
     * more is raw JSON placed after the config field, so it must begin with a comma. name and link
     * go in unescaped.
     */
    private fun srv(name: String, link: String, more: String = "") = """{"name":"$name","config":"$link"$more}"""

    /**
     * Rewriting the file changes what the next fetch receives.
     */
    private fun serve(vararg servers: String) = Files.writeString(dir.resolve("servers.json"), servers.joinToString(",", "[", "]"))

    private fun start(vararg servers: String) {
        serve(*servers)
        System.setProperty("backend.dir", dir.toString())
        ComposeProbe.launch().let { app = it.first; backend = it.second }
        // Takes the first server's name as the text after the first :" up to the next quote, so
        // {"name":"A",...} gives A. With no servers it waits for Servers.
        until(servers.firstOrNull()?.substringAfter(":\"")?.substringBefore('"') ?: "Servers")
    }

    /** Settles until [text] shows, the dialog's included, for up to 30 s (the no-ad search takes 10 s). */
    private fun until(text: String) = await(app, text, 30)

    /**
     * Returns the text of the clipboard's first item, and throws if nothing was copied.
     */
    private fun clip() = app.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text

    @After
    fun stop() {
        idle()
        backend.stop(0)
        listOf("backend.dir", "backend.url", "adivery.fail").forEach(System::clearProperty)
    }

    /** Each server is loaded by a refresh through the rewarded ad (one card at a time: see the report), with the
     *  ping a user measured before in the cache. */
    @Test
    fun refreshLoadsCardsShowingTheirRules() {
        // Fixed to UTC so that the created_at time renders the same on any machine.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
        start(srv("A", "vless://a@h:1", ""","flag":"F","country":"DE","created_at":"2026-12-01 12:00:00""""))
        // The card's texts start at index 6 of shown().
        assertEquals(listOf("F", "A", "protocol: VLESS", "DE", "🕗 2026-12-01 12:00", "Copy", "Export"), shown(app).subList(6, 13))
        // Each row gives the link, type, config_format and cached latency (null leaves the latency
        // out), then the texts the card should show, starting with the name. A name followed by
        // PREMIUM sets premium_only. A latency of 149 shows as 149ms, -1 shows as Timeout, and
        // null shows no ping.
        val cards = listOf(
            listOf("vmess://b", "vmess", "json", 149, "B", "PREMIUM", "protocol: VMess", "Cloud · JSON", "149ms", "Copy", "Export"),
            listOf("wg", "wireguard", "conf", 150, "C", "protocol: WireGuard", "Cloud · WireGuard Conf", "150ms", "Copy", "Server list updated: 1 servers"),
            listOf("trojan://d", "trojan", "npv", 399, "D", "protocol: Trojan", "Cloud · NPV", "399ms", "Copy", "Export"),
            listOf("ss://e", "ss", "raw", 400, "E", "protocol: Shadowsocks", "Cloud · Raw", "400ms", "Copy", "Export"),
            listOf("socks://f", "socks5", "sip", -1, "F", "protocol: SOCKS", "Cloud · SIP (SOCKS only)", "Timeout", "Copy", "Export"),
            listOf("vless://g", "x", "x", null, "G", "protocol: VLESS", "Cloud", "Copy", "Export", "Server list updated: 1 servers"))
        for (c in cards) {
            val server = srv(c[4] as String, c[0] as String,
                ""","type":"${c[1]}","config_format":"${c[2]}","premium_only":${c[5] == "PREMIUM"},"created_at":"x"""" + (c[3]?.let { ",\"latency\":$it" } ?: ""))
            // The number 42 is served ahead of the server object. The rows whose texts end with
            // the update message expect it to report 1 server.
            serve("42", server)
            // commit() writes the cache synchronously, so the latency is in place before Refresh
            // runs.
            store.prefs.edit().putString("servers", "[$server]").commit()
            tap(app, "Refresh")
            until(c[4] as String)
            val texts = c.drop(4)
            // 🌐 comes first because these servers carry no flag.
            assertEquals(listOf("🌐") + texts, shown(app).subList(6, 7 + texts.size))
        }
    }

    @Test
    fun refreshWithoutAdOffersRetryContinueAndClose() {
        // The store starts unlocked, so the assertFalse below shows that the flag is false after
        // continuing without an ad.
        ServerCacheStore(ApplicationProvider.getApplicationContext()).setAdUnlocked(true)
        start(srv("A", "vless://a@h:1"))
        // Set after launch, so only ad loads from here on fail.
        System.setProperty("adivery.fail", "true")
        "YOUR_REWARDED_PLACEMENT_ID".let { if (Adivery.isLoaded(it)) Adivery.showAd(it) } // the ad preloaded at start
        tap(app, "Refresh")
        until("No ad available right now")
        assertTrue(shown(app).containsAll(listOf("Retry", "Continue without ad", "Close")))
        tap(app, "Close")
        assertFalse("Retry" in shown(app))
        tap(app, "Refresh")
        until("Retry")
        tap(app, "Retry")
        until("Continue without ad")
        // B is served now, yet afterwards the list still shows only A, and no Retry remains.
        serve(srv("B", "vless://b@h:2"))
        tap(app, "Continue without ad")
        assertFalse(store.isAdUnlocked())
        assertEquals(listOf("A", "Copy"), shown(app).filter { it == "A" || it == "B" || it == "Copy" || it == "Retry" })
    }

    @Test
    fun pingAllMarksTheClosedPortTimeout() {
        // open keeps its port listening for Y. The port for X is bound and released at once, so
        // nothing listens on it.
        ServerSocket(0).use { open ->
            val closed = ServerSocket(0).apply { close() }.localPort
            start(srv("X", "vless://u@localhost:$closed"), srv("Y", "vless://u@localhost:${open.localPort}"))
            tap(app, "Ping all")
            until("Timeout")
            // Waits for Ping all to show again before reading the cache.
            until("Ping all")
            // Both servers must have a stored latency, with X's at -1 for the timeout.
            val pings = store.cachedServers().map { it.latency!! }
            assertEquals(-1, pings[0])
            assertTrue(pings[1] >= 0)
        }
    }

    /** The menu's items, run the way NodeEffects builds them (the DropdownMenu hangs under Robolectric). */
    @Test
    fun menuSortsRemovesTimedOutAndRestores() {
        fun s(n: String, ping: Int) = ServerConfig(n, "🌐", null, "vless://$n", VLESS, LINK, ping, false, null)
        start(srv("A", "vless://A"), srv("B", "vless://B"), srv("C", "vless://C"), srv("D", "vless://D"))
        // Typed Any? to match the MutableState<Any?> the action takes.
        val list = mutableStateOf<Any?>(listOf(s("A", 300), s("B", -1), s("C", 20), s("D", -1)))
        val open = mutableStateOf(true)
        // Restore is expected to bump this counter from 4 to 5.
        val reload = mutableStateOf<Any?>(4)
        val host = SnackbarHostState()
        // Runs the action in the given mode, checks that it closed the menu, and returns its
        // snackbar message. The snackbar is dismissed so that the next run can show its own.
        fun run(mode: Int, state: Any = list): String {
            HiddenServersAction(open, store, MainScope(), state as MutableState<Any?>, host, mode)()
            idle()
            assertFalse(open.value)
            return host.currentSnackbarData!!.run { dismiss(); idle(); visuals.message }
        }
        fun names() = (list.value as List<ServerConfig>).map { it.name }
        assertEquals("Sorted by ping — fastest first", run(0))
        // C (20) and A (300) lead by ping, then the timed-out B and D keep their order.
        assertEquals(listOf("C", "A", "B", "D"), names())
        assertEquals("Removed 2 timed-out server(s)", run(1))
        assertEquals(listOf("C", "A"), names())
        // The links of the removed servers are remembered as hidden.
        assertEquals(setOf("vless://B", "vless://D"), store.prefs.getStringSet("hidden_servers", null))
        // Fetching now skips B and D, which gives the backend's order A, C.
        assertEquals(listOf("A", "C"), runBlocking { store.fetchServers() }.map { it.name })
        assertEquals("No timed-out servers to remove", run(1))
        assertEquals("Hidden servers restored", run(2, reload))
        assertEquals(5, reload.value)
        // Restoring brings all four back on the next fetch.
        assertEquals(4, runBlocking { store.fetchServers() }.size)
    }

    @Test
    fun copyPutsConfigOnClipboardAndEveryThirdShowsInterstitial() {
        start(srv("A", "vless://a@h:1"))
        tap(app, "Copy")
        assertEquals("vless://a@h:1", clip())
        until("Config of A copied")
        // After two copies the interstitial is still loaded, and the third copy shows it.
        tap(app, "Copy")
        assertTrue(Adivery.isLoaded("YOUR_INTERSTITIAL_PLACEMENT_ID"))
        tap(app, "Copy")
        assertFalse(Adivery.isLoaded("YOUR_INTERSTITIAL_PLACEMENT_ID"))
    }

    @Test
    fun exportOpensClientOrNoAppDialog() {
        val link = "vless://a@h:1"
        start(srv("A", link))
        // A snapshot of the screen, compared once the dialog closes.
        val card = shown(app)
        tap(app, "Export")
        assertTrue(shown(app).containsAll(listOf("No app found for this config", "Copy config", "Close",
            "Install a VLESS client like v2rayNG, NekoBox or Hiddify, or copy the config and import it manually.")))
        tap(app, "Copy config")
        assertEquals(link, clip())
        assertFalse("Copy config" in shown(app))
        tap(app, "Export")
        tap(app, "Close")
        // The copy snackbar text is left out of the comparison.
        assertEquals(card, shown(app).filter { !it.startsWith("Config of") })
        // Registers an app for ACTION_VIEW on the link, so Export now starts that app instead of
        // showing the dialog.
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse(link)),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.v2ray.ang"; name = "Main" } })
        tap(app, "Export")
        assertEquals(link, shadowOf(app).nextStartedActivity.dataString)
    }
}
