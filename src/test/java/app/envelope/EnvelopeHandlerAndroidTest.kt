/*
 * Runs EnvelopeHandler in its Android-backed roles under Robolectric. One test takes the registry
 * from a MainActivity and walks it through restore, one-shot consumption, provider registration
 * and save, checking which out-of-order calls throw. The other places a scaled child in a scrolled
 * root with a stubbed window offset, then checks the matrix that mapPointToRoot fills.
 */
package app.envelope

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Matrix
import androidx.core.os.bundleOf
import androidx.savedstate.SavedStateRegistry.SavedStateProvider
import com.chobgroup.rootnet.MainActivity
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The roles that need Android: the saved-state registry (as MainActivity holds it) and the view-to-window matrix. */
@RunWith(RobolectricTestRunner::class)
class EnvelopeHandlerAndroidTest {
    /**
     * The registry nests every per-key bundle under this key, both when restoring and when saving.
     */
    private val key = "androidx.lifecycle.BundlableSavedStateRegistry.key"

    @Test
    fun savedStateRegistry() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).get()
        val reg = activity.savedStateRegistry as EnvelopeHandler
        // Reading restored state before any restore is an error.
        assertThrows(IllegalStateException::class.java) { reg.consumeRestoredState("a") }
        reg.performRestore(bundleOf(key to bundleOf("a" to bundleOf("x" to 1), "b" to Bundle())))
        // Only one restore is allowed; a second one throws even with null.
        assertThrows(IllegalStateException::class.java) { reg.performRestore(null) }
        assertEquals(1, reg.consumeRestoredState("a")!!.getInt("x"))
        // Each restored entry can be consumed only once; a second read returns null.
        assertNull(reg.consumeRestoredState("a"))
        val provider = SavedStateProvider { bundleOf("v" to 2) }
        reg.registerProvider("p", provider)
        // A key can be registered only once, even with the same provider.
        assertThrows(IllegalArgumentException::class.java) { reg.registerProvider("p", provider) }
        assertSame(provider, reg.getProvider("p"))
        assertNull(reg.getProvider("q"))
        reg.enableAutoRecreate()
        val out = Bundle()
        reg.performSave(out)
        val saved = out.getBundle(key)!!
        // The saved bundle holds the restored entries not yet consumed (b, because a was read),
        // the registered provider p, and the Restarter entry that enableAutoRecreate adds.
        assertEquals(setOf("b", "p", "androidx.savedstate.Restarter"), saved.keySet())
        assertEquals(2, saved.getBundle("p")!!.getInt("v"))
        assertEquals(listOf(androidx.lifecycle.LegacySavedStateHandleOnRecreation::class.java.name),
            saved.getBundle("androidx.savedstate.Restarter")!!.getStringArrayList("classes_to_restore"))
        // Saving does not consume b. Reading it now takes the last restored entry, after which the
        // activity's restoredState is null.
        assertNotNull(reg.consumeRestoredState("b"))
        assertNull(activity.savedStateCore.restoredState)

        // An activity that is already created and started is past the restore point, so
        // performRestore throws; after stop, enableAutoRecreate throws too.
        val started = Robolectric.buildActivity(MainActivity::class.java).create().start()
        val late = started.get().savedStateRegistry as EnvelopeHandler
        assertThrows(IllegalStateException::class.java) { late.performRestore(null) }
        started.stop()
        assertThrows(IllegalStateException::class.java) { late.enableAutoRecreate() }
    }

    @Test
    fun mapPointToRoot() {
        val context = RuntimeEnvironment.getApplication()
        val root = object : FrameLayout(context) {
            // Stubs the window offset to (10, 20) so no real window is needed.
            override fun getLocationInWindow(location: IntArray) { location[0] = 10; location[1] = 20 }
        }
        val child = View(context)
        root.addView(child)
        child.layout(5, 7, 15, 17)
        // A pivot at the origin makes the scale act from the child's top-left corner, which the
        // expected offsets rely on.
        child.pivotX = 0f
        child.pivotY = 0f
        child.scaleX = 2f
        child.scaleY = 3f
        // Scrolling the root by (3, 4) moves its content up and left by that amount.
        root.scrollTo(3, 4)
        val m = FloatArray(16)
        EnvelopeHandler(FloatArray(16), IntArray(2)).mapPointToRoot(child, m)
        // (1,1) scaled to (2,3), placed at (7,10) in the root, scrolled to (4,6), moved to (14,26) in the window
        assertEquals(Offset(14f, 26f), Matrix(m).map(Offset(1f, 1f)))
    }
}
