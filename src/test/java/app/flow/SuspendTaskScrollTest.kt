/*
 * Tests the scrolling kinds of SuspendTask against a ScrollableState that records each delta in
 * moved and a FlingBehavior that records each velocity in flung. The cases cover a wheel-event
 * loop, a scroll at user-input priority, awaiting a result while a side job runs, flinging a drag
 * velocity, and undoing a scroll when a capture session ends.
 */
package app.flow

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Density
import java.io.IOException
import kotlinx.coroutines.*
import kotlinx.coroutines.channels.Channel
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// Robolectric: kotlinx's exception recovery must not first load under a plain JVM with android-all on the class path
@RunWith(RobolectricTestRunner::class)
class SuspendTaskScrollTest {
    private val clock = StepFrameClock()
    private val moved = ArrayList<Float>()
    private val flung = ArrayList<Float>()
    /**
     * Consumes every delta in full and records it.
     */
    private val state = ScrollableState { moved.add(it); it }
    private val fling = object : FlingBehavior {
        override suspend fun ScrollScope.performFling(initialVelocity: Float) = 0f.also { flung.add(initialVelocity) }
    }

    private fun logic(vertical: Boolean) = n.ScrollingLogic(state, fling, vertical)

    @Test
    fun case11WheelLoopScrollsStepsAnimatesLargeOnesAndClearsJob() = runBlocking(clock) {
        val events = Channel<Any?>()
        val node = n.r0_2(h8.c_2(events), Density(1f), logic(true))
        val job = launch(block = SuspendTask(node, 11))
        // The test expects node.h to hold this job while it runs and to be null after
        // cancellation.
        node.h = job
        // With vertical logic only y counts: 4 and 1 arrive as single steps, 20 is spread over
        // several frames, and the total is 25.
        events.send(n.n0_2(Offset(9f, 4f)))
        events.send(n.n0_2(Offset(0f, 20f)))
        events.send(n.n0_2(Offset(0f, 1f)))
        repeat(20) { yield() }
        assertEquals(4f, moved.first())
        assertEquals(1f, moved.last())
        assertEquals(25f, moved.sum(), 0.01f)
        assertTrue(moved.size > 5)
        assertTrue(clock.ms >= 20)
        job.cancelAndJoin()
        assertNull(node.h)
    }

    @Test
    fun case12ScrollsAsUserInput() = runBlocking {
        // Holds the state at user-input priority; case 12 scrolls at that same priority, which
        // cancels this holder.
        val held = launch { state.scroll(MutatePriority.UserInput) { awaitCancellation() } }
        yield()
        val block: suspend (Any?) -> Any? = { (it as ScrollScope).scrollBy(5f) }
        SuspendTask(n.u0_2(logic(true)), block, 12).invoke(null)
        assertTrue(held.isCancelled)
        assertEquals(listOf(5f), moved)
    }

    @Test
    fun case13AwaitsResultAndAlwaysCancelsSideJob() = runBlocking {
        val results = Channel<Any?>()
        val scope = CoroutineScope(coroutineContext + Job())
        // Each invoke starts a side job in the given scope and waits for the channel's next value.
        val task = SuspendTask(h8.g_2(results), 13)
        val got = async { task.invoke(scope as Any?) }
        yield()
        // While waiting, exactly one child job is active.
        assertEquals(1, scope.coroutineContext.job.children.count { it.isActive })
        results.send("r")
        assertEquals("r", got.await())
        results.close(IOException("x"))
        // A channel closed with a cause rethrows it, and the side job is still cancelled, leaving
        // the scope with no children.
        assertTrue(runCatching { task.invoke(scope as Any?) }.exceptionOrNull() is IOException)
        yield()
        assertEquals(0, scope.coroutineContext.job.children.count())
    }

    @Test
    fun case14FlingsDragVelocityFlippedWhenIndirect() = runBlocking {
        val velocity = Offset(3f, -4f).packedValue
        // For velocity (3, -4), the vertical indirect case flings 4 with y's sign flipped, and the
        // horizontal direct case flings 3.
        SuspendTask(n.v_2(velocity, true), n.j1_2(logic(true)), 14).invoke(null)
        SuspendTask(n.v_2(velocity, false), n.j1_2(logic(false)), 14).invoke(null)
        assertEquals(listOf(4f, 3f), flung)
    }

    @Test
    fun defaultCaseScrollsBackEndsSessionAndRunsOnReady() = runBlocking {
        val scroller = uinode.RelativeScroller { moved.add(it); it }
        scroller.a(30f)
        val capture = uinode.ScrollCapture().apply { a.value = true }
        var ready = false
        // After the 30 recorded above, kind 25 is expected to scroll back by -30, leave c at 0,
        // clear capture's flag and run the Runnable.
        SuspendTask(uinode.ScrollCaptureSession(scroller, capture), Runnable { ready = true }, 25).invoke(null)
        assertEquals(listOf(30f, -30f), moved)
        assertEquals(0f, scroller.c)
        assertFalse(capture.a.value)
        assertTrue(ready)
    }
}
