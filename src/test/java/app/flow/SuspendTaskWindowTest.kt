/*
 * Runs SuspendTask cases whose results depend on timing, layout or a frame clock: snackbar
 * auto-dismissal, bringing a rect into view, repositioning a popup and clearing a view's
 * composition context. The shared looper field is the paused main looper, and coroutines launched
 * on MainScope only progress when a test calls idle or idleFor. So each test launches a case,
 * advances virtual time by a set amount and then reads the resulting state. The popup and
 * recomposer tests run their cases under runBlocking instead, with a hand-written frame clock or
 * real Recomposer objects.
 */
package app.flow

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.*
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.runtime.Recomposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.InfiniteAnimationPolicy
import androidx.compose.ui.platform.compositionContext
import androidx.compose.ui.unit.dp
import androidx.test.core.app.ApplicationProvider
import java.time.Duration
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// Dispatchers.Main runs on Robolectric's paused main looper, so its delays follow the looper's virtual clock.
@RunWith(RobolectricTestRunner::class)
class SuspendTaskWindowTest {
    /**
     * Time only moves forward when a test calls idle or idleFor on this looper.
     */
    private val looper = shadowOf(Looper.getMainLooper())

    @Test
    fun case3DismissesAfterDurationOrAccessibilityTime() {
        val host = SnackbarHostState()
        // Shows a snackbar, runs case 3 on it and steps virtual time 100 ms at a time until the
        // snackbar goes away. It returns the elapsed milliseconds, or null if the snackbar is
        // still showing at the 100 000 ms cap.
        fun shownMillis(duration: SnackbarDuration, a11y: u1.f_2?): Long? {
            MainScope().launch { host.showSnackbar("m", duration = duration) }
            looper.idle()
            val data = host.currentSnackbarData!!
            val job = MainScope().launch { SuspendTask(data, a11y, 3).invoke(null) }
            var ms = 0L
            while (host.currentSnackbarData != null && ms < 100_000) looper.idleFor(Duration.ofMillis(100)).also { ms += 100 }
            // Cancelling the case and dismissing the snackbar leaves the host empty, so the next
            // call starts clean.
            job.cancel()
            data.dismiss()
            looper.idle()
            return ms.takeIf { ms < 100_000 }
        }
        // Without accessibility settings, Short closes after 4000 ms, Long after 10000 ms, and
        // Indefinite never closes within the cap.
        assertEquals(4000L, shownMillis(SnackbarDuration.Short, null))
        assertEquals(10000L, shownMillis(SnackbarDuration.Long, null))
        assertNull(shownMillis(SnackbarDuration.Indefinite, null))
        val a11y = u1.g_2(ApplicationProvider.getApplicationContext())
        // A 20000 ms non-interactive timeout replaces the Short duration. Indefinite still never
        // closes.
        shadowOf(a11y.a).setNonInteractiveUiTimeout(20000)
        assertEquals(20000L, shownMillis(SnackbarDuration.Short, a11y))
        assertNull(shownMillis(SnackbarDuration.Indefinite, a11y))
        // With Int.MAX_VALUE as the timeout, even a Short snackbar outlasts the 100 000 ms cap.
        shadowOf(a11y.a).setNonInteractiveUiTimeout(Int.MAX_VALUE)
        assertNull(shownMillis(SnackbarDuration.Short, a11y))
    }

    @Test
    fun case17BringsRectIntoView() {
        val scroll = ScrollState(0)
        val grab = NodeGrab()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The viewport is 10 dp tall over a 50 dp box, so a rect lying below the top of the box
        // can only be seen after scrolling.
        activity.setContent { Column(Modifier.size(10.dp).verticalScroll(scroll)) { Box(Modifier.size(50.dp).then(grab)) } }
        looper.idleFor(Duration.ofSeconds(1))
        // Case 17 receives an explicit rect from 20 to 30 in the node's coordinates, in place of
        // the node's own bounds.
        MainScope().launch { SuspendTask(grab.node, androidx.compose.ui.geometry.Rect(0f, 20f, 1f, 30f), 17).invoke(null) }
        looper.idleFor(Duration.ofSeconds(1))
        // the node's own bounds start at the top and would not scroll; under Robolectric it scrolls on to the end
        assertTrue(scroll.value > 0)
    }

    @Test
    fun case19RepositionsPopupOnlyWhenAnchorMoved() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val anchor = View(activity)
        // The anchor is added at 30 by 20 px, and the popup follows it.
        val popup = uinode.AnchoredPopupLayout(activity, anchor)
        activity.setContentView(FrameLayout(activity).apply { addView(anchor, 30, 20); addView(popup) })
        looper.idle()
        val seen = ArrayList<String>()
        // Each frame records the popup's parentBounds and then empties them, so every record shows
        // only what was set since the previous frame. After the second frame the anchor moves 7
        // px. The fourth frame throws CancellationException, which ends the frame loop.
        val clock = object : MonotonicFrameClock {
            override suspend fun <R> withFrameNanos(onFrame: (Long) -> R): R {
                seen.add(popup.parentBounds.toShortString())
                popup.parentBounds.setEmpty()
                if (seen.size == 2) anchor.offsetLeftAndRight(7)
                if (seen.size >= 4) throw CancellationException()
                return onFrame(0)
            }
        }
        val policy = object : InfiniteAnimationPolicy {
            override suspend fun <R> onInfiniteOperation(block: suspend () -> R) = block()
        }
        runBlocking(clock) {
            launch(block = SuspendTask(popup, 19)).join()
            // A second run inside an InfiniteAnimationPolicy that simply runs its block must
            // return null.
            assertNull(withContext(policy) { SuspendTask(popup, 19).invoke(this as Any?) })
        }
        val at = IntArray(2).also(anchor::getLocationOnScreen)
        // Four frames are recorded across both runs. The third shows the anchor's on-screen rect
        // after the move, and the fourth is empty, because nothing is repositioned while the
        // anchor stays still.
        assertEquals(4, seen.size)
        assertEquals(Rect(at[0], at[1], at[0] + 30, at[1] + 20).toShortString(), seen[2])
        assertEquals(Rect().toShortString(), seen[3])
    }

    @Test
    fun case23ClearsTagOnlyForItsRecomposer() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val recomposer = Recomposer(EmptyCoroutineContext)
        val other = Recomposer(EmptyCoroutineContext)
        val mine = View(context).apply { compositionContext = recomposer }
        val theirs = View(context).apply { compositionContext = other }
        // One case 23 job per view, both tied to the same recomposer. yield lets them start before
        // the checks.
        val jobs = listOf(mine, theirs).map { launch(block = SuspendTask(recomposer, it, 23)) }
        yield()
        assertSame(recomposer, mine.compositionContext)
        // Cancelling the recomposer ends both jobs. Only the view whose compositionContext was
        // that recomposer is cleared, and the other view keeps its own.
        recomposer.cancel()
        jobs.joinAll()
        assertNull(mine.compositionContext)
        assertSame(other, theirs.compositionContext)
    }
}
