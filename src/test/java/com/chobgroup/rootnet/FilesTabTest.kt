/*
 * Drives the Files tab through MainActivity against a local backend built from temp JSON files,
 * reading and tapping the Compose UI with ComposeProbe. start() writes the data, sets the system
 * properties the app reads, and launches. end() disposes the composition, drains the looper, stops
 * the server and clears those properties, so one test does not carry into the next. The last test
 * calls GateAdapter and SelectTabAction directly on hand-made state without launching anything.
 */
package com.chobgroup.rootnet

import android.content.ClipboardManager
import android.view.ViewGroup
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import app.config.ui.ConfigSource
import app.config.ui.ProbeStatus
import app.config.ui.SelectTabAction
import app.serverlist.GateAdapter
import com.adivery.sdk.Adivery
import com.chobgroup.rootnet.ComposeProbe.shown
import com.chobgroup.rootnet.ComposeProbe.tap
import com.sun.net.httpserver.HttpServer
import java.nio.file.Files
import kotlinx.coroutines.MainScope
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import storage.ServerCacheStore

/** The Files tab behind the rewarded ad, its group chips and file cards, and copying a file. */
@RunWith(RobolectricTestRunner::class)
class FilesTabTest {
    private lateinit var app: MainActivity
    /**
     * Null until start() runs. end() checks it because the last test never launches, which leaves
     * app uninitialised.
     */
    private var backend: HttpServer? = null

    /** Starts the app on a backend serving two groups and three files; [ad] false makes ads fail to load. */
    private fun start(ad: Boolean = true) {
        // Passing ad = false sets the property to "true".
        System.setProperty("adivery.fail", "${!ad}")
        val dir = Files.createTempDirectory("backend")
        Files.writeString(dir.resolve("groups.json"), """[{"id":1,"name":"G1"},{"id":2,"name":"G2"}]""")
        // Group 1 holds a.txt and b.npv, and group 2 holds only c.txt. b.npv has no created_at and
        // no configs.
        Files.writeString(dir.resolve("files.json"), """[
            {"group_id":1,"name":"a.txt","type":"VLESS","created_at":1796126400000,"size":1572864,"configs":["vless://a","vless://b"]},
            {"group_id":1,"name":"b.npv","type":"VMess","encrypted":true,"size":2048,"configs":[]},
            {"group_id":2,"name":"c.txt","type":"Trojan","size":512,"configs":["trojan://c"]}]""")
        System.setProperty("backend.dir", dir.toString())
        ComposeProbe.launch().let { app = it.first; backend = it.second }
        // The app is ready once the Files tab label shows.
        ComposeProbe.waitFor(app, "Files")
    }

    @After
    fun end() {
        // Disposes the composition, so no snackbar timer or fetch resumes on the main looper after the test (BUILD.md 11).
        if (backend != null) (app.window.decorView as ViewGroup).removeAllViews()
        // Three rounds of idle and sleep let background work that posts back to the main looper
        // run before the server goes away.
        repeat(3) { ComposeProbe.idle(); Thread.sleep(50) }
        backend?.stop(0)
        listOf("adivery.fail", "backend.dir", "backend.url").forEach(System::clearProperty)
    }

    @Test
    fun rewardedAdUnlocksFilesTab() {
        start()
        tap(app, "Files")
        ComposeProbe.await(app, "a.txt")
        // The unlock is stored, not only held in the UI.
        assertTrue(ServerCacheStore(app).isAdUnlocked())
        tap(app, "Servers")
        assertTrue("Ping all" in shown(app))
        val dialogs = ShadowDialog.getShownDialogs().size
        tap(app, "Files") // unlocked: opens at once, no ad search
        assertTrue("a.txt" in shown(app))
        // No new dialog was shown.
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size)
    }

    @Test
    fun withoutAdTheDialogOffersRetryContinueAndClose() {
        start(ad = false)
        tap(app, "Files") // settles once the search found no ad
        assertTrue(shown(app).containsAll(listOf("Ping all", "No ad available right now", "Retry", "Continue without ad", "Close")))
        val dialogs = ShadowDialog.getShownDialogs().size
        tap(app, "Retry")
        assertEquals(dialogs + 2, ShadowDialog.getShownDialogs().size) // searching, then no ad again
        tap(app, "Close")
        // After Close the dialog is gone and the Servers tab still shows.
        assertFalse("Retry" in shown(app))
        assertTrue("Ping all" in shown(app))
        tap(app, "Files")
        tap(app, "Continue without ad")
        ComposeProbe.await(app, "a.txt")
        // Continuing without an ad unlocks the tab just as watching one does.
        assertTrue(ServerCacheStore(app).isAdUnlocked())
    }

    @Test
    fun groupChipsPickTheFilesShown() {
        start()
        tap(app, "Files")
        ComposeProbe.await(app, "a.txt")
        assertTrue("G1" in ComposeProbe.selected(app) && "G2" !in ComposeProbe.selected(app))
        // 1572864 B / 1048576 = 1.5 MB and 2048 B / 1024 = 2.0 KB. "2 configs" counts a.txt's
        // configs array, and b.npv, which has neither a date nor configs, shows only its size.
        val cards = listOf(".TXT", "a.txt", "protocol: VLESS", "1.5 MB · 🕗 2026-12-01 · 2 configs", "Copy",
            "Encrypted file", "b.npv", "protocol: VMess", "2.0 KB", "Copy")
        // dropWhile cuts everything before the first card and dropLast(2) cuts the last two shown
        // texts, which leaves just the group's cards.
        assertEquals(cards, shown(app).dropWhile { it != ".TXT" }.dropLast(2))
        tap(app, "G2")
        assertTrue("G2" in ComposeProbe.selected(app) && "G1" !in ComposeProbe.selected(app))
        // A size of 512 stays in bytes, as "512 B".
        assertEquals(listOf(".TXT", "c.txt", "protocol: Trojan", "512 B · 1 configs", "Copy"), shown(app).dropWhile { it != ".TXT" }.dropLast(2))
    }

    @Test
    fun copyPutsTheConfigsOnTheClipboardAndEveryThirdShowsTheInterstitial() {
        start()
        tap(app, "Files")
        ComposeProbe.await(app, "a.txt")
        val clipboard = app.getSystemService(ClipboardManager::class.java)!!
        for (copy in 1..3) {
            tap(app, "Copy")
            // Copies one and two leave the interstitial loaded. The third copy shows it, so it is
            // no longer loaded.
            assertEquals(copy < 3, Adivery.isLoaded("YOUR_INTERSTITIAL_PLACEMENT_ID"))
        }
        // The first Copy belongs to a.txt, so the clipboard holds its two configs joined with a
        // newline.
        assertEquals("vless://a\nvless://b", clipboard.primaryClip!!.getItemAt(0).text)
        ComposeProbe.await(app, "2 configs of a.txt copied")
    }

    @Test
    fun closingAndTheServersChipActOnTheCounterOnlyForFiles() {
        val status = mutableStateOf<ProbeStatus?>(ProbeStatus.UNAVAILABLE)
        val source = mutableStateOf<ConfigSource?>(ConfigSource.REFRESH)
        val counter = mutableIntStateOf(1)
        GateAdapter(status, source, counter)()
        // With source REFRESH the call clears the status but leaves the counter at 1.
        assertEquals(null to 1, status.value to counter.intValue)
        status.value = ProbeStatus.FINDING
        source.value = ConfigSource.FILE
        GateAdapter(status, source, counter)()
        // With source FILE the counter drops to 0 as well.
        assertEquals(null to 0, status.value to counter.intValue)
        status.value = ProbeStatus.FINDING
        counter.intValue = 1
        val select = SelectTabAction(status, source, counter, mutableStateOf(true), ServerCacheStore(app()), MainScope(),
            mutableStateOf(emptyList()), mutableStateOf(emptyList()))
        select(1)
        // Selecting tab 1 leaves status and counter as they were, while tab 0 clears both.
        assertEquals(ProbeStatus.FINDING to 1, status.value to counter.intValue)
        select(0)
        assertEquals(null to 0, status.value to counter.intValue)
    }

    /**
     * The application is used here because this test never launches the activity, so app is unset.
     */
    private fun app() = org.robolectric.RuntimeEnvironment.getApplication()
}
