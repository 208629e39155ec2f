/*
 * Builds MainActivity under Robolectric and checks work the activity does itself. The tests cover
 * key dispatch to the focused view, the lifecycle state seen while saving, saved-state bundles
 * across recreation, and a view model store kept across a configuration change. Each test starts
 * from a fresh activity built by made(). recreate() on the same controller plays the configuration
 * change.
 */
package com.chobgroup.rootnet

import android.os.Bundle
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup.LayoutParams
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The activity's own work (no backend needed: the fetches fail and the cache shows). */
@RunWith(RobolectricTestRunner::class)
class ActivityWorkTest {
    /**
     * Drains what a test left queued on the paused main looper before the next test starts.
     */
    @After
    fun idle() = ComposeProbe.idle()

    /**
     * An empty view model, where only the identity of its instance matters.
     */
    class Held : ViewModel()

    private fun made() = Robolectric.buildActivity(MainActivity::class.java).setup()

    @Test
    fun keyEventPassesHookAndPlatformToFocusedView() {
        val a = made().get()
        val keys = mutableListOf<Int>()
        // Records every key it receives but consumes only A, so dispatchKeyEvent should return
        // true for A and false for B.
        val v = View(a).apply { isFocusableInTouchMode = true; setOnKeyListener { _, k, _ -> keys += k; k == KeyEvent.KEYCODE_A } }
        a.addContentView(v, LayoutParams(10, 10))
        assertTrue(v.requestFocus())
        // Runs 50 ms of the main looper so that work posted while adding and focusing the view has
        // run before any key is sent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        assertTrue("$keys", a.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)))
        assertFalse(a.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_B)))
        // B reached the view too, after A, although nothing consumed it.
        assertEquals(listOf(KeyEvent.KEYCODE_A, KeyEvent.KEYCODE_B), keys)
    }

    @Test
    fun saveMovesLifecycleToCreatedBeforeSaving() {
        val c = made()
        var seen: Lifecycle.State? = null
        // The lambda records the lifecycle state at the moment it runs. CREATED is expected, so
        // saving must lower the state before it calls out.
        c.get().savedStateRegistry.y("probe") { seen = c.get().lifecycleRegistry.currentState; Bundle() }
        c.saveInstanceState(Bundle())
        assertEquals(Lifecycle.State.CREATED, seen)
    }

    @Test
    fun providerBundleComesBackOnceAfterRecreation() {
        val c = made()
        c.get().savedStateRegistry.y("probe") { Bundle().apply { putInt("n", 7) } }
        val r = c.recreate().get().savedStateRegistry
        // The first read returns the bundle holding 7 and the second read returns null, so a
        // restored bundle is handed out once.
        assertEquals(7, r.i("probe")!!.getInt("n"))
        assertNull(r.i("probe"))
    }

    @Test
    fun registeredClassIsRecreatedAfterRestore() {
        val c = made()
        ViewModelProvider(c.get())[Held::class.java]
        c.get().savedStateRegistry.A()
        val b = c.recreate().get()
        // The Recreator consumed its entry and, the store holding a view model, registered the class again.
        assertNull(b.savedStateRegistry.i("androidx.savedstate.Restarter"))
        assertTrue("androidx.savedstate.Restarter" in b.savedStateCore.providers)
    }

    @Test
    fun viewModelStoreSurvivesConfigurationChange() {
        val c = made()
        val store = c.get().c()
        val held = ViewModelProvider(c.get())[Held::class.java]
        val b = c.recreate().get()
        // The recreated activity must keep the same store instance, and with it the same Held.
        assertSame(store, b.e)
        assertSame(held, ViewModelProvider(b)[Held::class.java])
    }
}
