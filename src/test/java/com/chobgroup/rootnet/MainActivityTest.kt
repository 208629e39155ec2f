/*
 * Launches MainActivity against the local backend and checks jobs at the level of the whole
 * screen. These are the bottom bar switching tabs, the Settings page opening clients, store and
 * privacy links, the forced-update screen replacing the main one, and the rewarded ad preloaded at
 * start. Navigation uses real taps through ComposeProbe.click and reads texts and selection from
 * the semantics tree. stop() tears down what start() launched.
 */
package com.chobgroup.rootnet

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import app.ads.AdiveryAdsManager
import com.adivery.sdk.Adivery
import com.chobgroup.rootnet.ComposeProbe.click
import com.chobgroup.rootnet.ComposeProbe.selected
import com.chobgroup.rootnet.ComposeProbe.texts
import com.chobgroup.rootnet.ComposeProbe.waitFor
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.nio.file.Files
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The app's jobs from MainActivity with the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h900dp")
class MainActivityTest {
    private var backend: HttpServer? = null

    private var activity: MainActivity? = null

    /**
     * launch() points backend.url at a fresh free port each time, and stop() clears only
     * backend.dir.
     */
    private fun start(): MainActivity = ComposeProbe.launch().let { backend = it.second; activity = it.first; it.first }

    @After
    fun stop() {
        // Disposes the composition, so no fetch or timer resumes on the main looper in the next test (BUILD.md 11).
        activity?.let { (it.window.decorView as android.view.ViewGroup).removeAllViews() }
        repeat(3) { ComposeProbe.idle(); Thread.sleep(50) }
        backend?.stop(0)
        System.clearProperty("backend.dir")
    }

    @Test
    fun startShowsServersAndBottomBarSwitchesTabs() {
        val a = start()
        // The server list arrives from a background fetch, so the test waits rather than reading
        // at once.
        waitFor(a, "Frankfurt VLESS")
        assertTrue(texts(a).containsAll(listOf("Servers", "Settings")) && "Update Now" !in texts(a))
        assertFalse("Settings" in selected(a))
        click(a, "Settings")
        waitFor(a, "Privacy Policy")
        // Exactly one item, Settings, is selected.
        assertEquals(listOf("Settings"), selected(a))
        assertFalse("Frankfurt VLESS" in texts(a))
        click(a, "Servers")
        waitFor(a, "Frankfurt VLESS")
        assertTrue("Servers" in selected(a) && "Settings" !in selected(a))
    }

    @Test
    fun settingsOpensPrivacyPageAndClients() {
        val v2ray = ComponentName("com.v2ray.ang", "com.v2ray.ang.Main")
        shadowOf(RuntimeEnvironment.getApplication().packageManager).run {
            addActivityIfNotPresent(v2ray)
            // A launcher activity under that package makes the Settings list report this client as
            // installed.
            addIntentFilterForActivity(v2ray, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        }
        val a = start()
        click(a, "Settings")
        waitFor(a, "Device: robolectric robolectric · Android 15 · Network: Mobile")
        val shown = texts(a)
        assertTrue(shown.containsAll(listOf("How we handle your data", "Installed", "1", "2", "3")))
        // Two clients are listed as not installed.
        assertEquals(2, shown.count { it == "Install" })
        val s = shadowOf(a)
        click(a, "v2rayNG")
        assertEquals(v2ray, s.nextStartedActivity.component)
        click(a, "Install")
        // Clicks the first Install label, which must open its store link.
        assertEquals("market://details?id=com.nick.mobile", s.nextStartedActivity.dataString)
        click(a, "Privacy Policy")
        assertEquals(Intent.ACTION_VIEW to "https://app.example/privacy.html", s.nextStartedActivity?.run { action to dataString })
        // Once checkActivities is on, starting an activity that no installed app resolves fails.
        // So the second click starts nothing, and the page must stay as it was.
        shadowOf(a.application).checkActivities(true)
        click(a, "Privacy Policy")
        assertNull(s.nextStartedActivity)
        assertEquals(shown, texts(a))
    }

    @Test
    fun updateRequiredReplacesMainScreen() {
        val dir = Files.createTempDirectory("backend").toFile()
        // Serving update.json is what turns on the update screen, with its title and message.
        File(dir, "update.json").writeText("""{"min_version_code":1,"title":"Update required","message":"Too old"}""")
        System.setProperty("backend.dir", dir.path)
        val a = start()
        waitFor(a, "Update Now")
        // The bottom bar is gone, not merely covered.
        assertTrue("Too old" in texts(a) && "Settings" !in texts(a))
        click(a, "Update Now")
        // The store link names the app's own package.
        assertEquals("market://details?id=" + a.packageName, shadowOf(a).nextStartedActivity.dataString)
    }

    @Test
    fun adPreloaderPreparesRewardedAd() {
        val id = "YOUR_REWARDED_PLACEMENT_ID"
        AdiveryAdsManager.appContext = null
        // Showing any ad that an earlier test preloaded leaves it unloaded, so the assertion below
        // proves that this launch loads it again.
        if (Adivery.isLoaded(id)) Adivery.showAd(id)
        val a = start()
        ComposeProbe.idle()
        // The launch hands the application context to the ads manager.
        assertSame(a.applicationContext, AdiveryAdsManager.appContext)
        assertTrue(Adivery.isLoaded(id))
    }
}
