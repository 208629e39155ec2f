/*
 * Runs coroutine tests on StepFrameClock, whose ms counts frames, so animation lengths read as
 * frame counts. One test follows how a RippleNode's state-layer alpha responds to interactions.
 * Another checks StateFlowCollector's two ways of ending a flow early through
 * FlowAbortedException. The last checks that LoopingTransition advances once per frame at the
 * scaled rate.
 */
package app.flow

import androidx.compose.foundation.interaction.*
import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.ui.MotionDurationScale
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import animation.AnimatedValue
import animation.LoopingTransition
import flowabort.FlowAbortedException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.*
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// Robolectric: kotlinx's exception recovery must not first load under a plain JVM with android-all on the class path
@RunWith(RobolectricTestRunner::class)
class FlowTest {
    private val clock = StepFrameClock()

    @Test
    fun rippleStateLayer() = runBlocking(clock) {
        val source = MutableInteractionSource()
        val node = RippleNode(foundation.InteractionSourceAdapter(source), true, Color.Red) { RippleAlpha(0.16f, 0.1f, 0.08f, 0.1f) }
        // Kind 0 collects the node's interactions; the yield lets it subscribe before the first
        // emit.
        val attached = launch(block = SuspendTask(node, 0))
        yield()
        // Emits one interaction, gives any animation time to finish, then checks the alpha and how
        // many frames passed.
        suspend fun emit(i: Interaction, alpha: Float?, frames: Long) {
            val start = clock.ms
            source.emit(i)
            repeat(200) { yield() }
            assertEquals(alpha, (node.stateLayer?.animatedAlpha as AnimatedValue?)?.value)
            assertEquals(frames, clock.ms - start)
        }
        val press = PressInteraction.Press(Offset.Zero)
        // Until sizeReady is set, the interaction is only queued and no state layer exists.
        emit(press, null, 0)
        assertEquals(listOf(press), node.pendingInteractions)
        node.sizeReady = true
        emit(PressInteraction.Release(press), null, 0)
        // Even with sizeReady set, one entry stays pending after the release, and there is still
        // no layer.
        assertEquals(1, node.pendingInteractions.size)
        val hover = HoverInteraction.Enter()
        val focus = FocusInteraction.Focus()
        val drag = DragInteraction.Start()
        // An unrelated interaction creates the layer at alpha 0 without animating.
        emit(object : Interaction {}, 0f, 0)
        // Hover takes 16 frames; focus and drag take 46. The alpha follows the most recent
        // interaction still active, so removing focus while drag lasts changes nothing.
        emit(hover, 0.08f, 16)
        emit(focus, 0.1f, 46)
        emit(drag, 0.16f, 46)
        emit(FocusInteraction.Unfocus(focus), 0.16f, 0)
        emit(DragInteraction.Stop(drag), 0.08f, 16)
        emit(HoverInteraction.Exit(hover), 0f, 16)
        val drag2 = DragInteraction.Start()
        emit(drag2, 0.16f, 46)
        // Cancelling a drag fades to 0 over 151 frames, far longer than the 16-frame exit after
        // hover.
        emit(DragInteraction.Cancel(drag2), 0f, 151)
        attached.cancel()
    }

    @Test
    fun takeWhileAndFirst() = runBlocking {
        var sent = 0
        val upstream = flow { for (i in 1..5) { emit(i); sent++ } }
        // Returns the collector that ended the flow, or null if the flow ran to completion.
        suspend fun abortedBy(c: FlowCollector<Any?>) = try { upstream.collect(c); null } catch (e: FlowAbortedException) { e.owner }
        val below3: suspend (Any?) -> Boolean = { (it as Int) < 3 }
        val out = ArrayList<Any?>()
        // Mode 1 forwards values while the predicate holds, then aborts on 3 without forwarding
        // it. sent is 2 because the emit of 3 never returns.
        val takeWhile = StateFlowCollector(1, below3, FlowCollector<Any?> { out.add(it) })
        assertSame(takeWhile, abortedBy(takeWhile))
        assertEquals(listOf(1, 2), out)
        assertEquals(2, sent)
        val ref = Ref.ObjectRef<Any?>()
        val from3: suspend (Any?) -> Boolean = { !below3(it) }
        // Mode 2 stores the first matching value, 3, in the ObjectRef and aborts, so again only 1
        // and 2 finished emitting.
        val first = StateFlowCollector(2, from3, ref)
        sent = 0
        assertSame(first, abortedBy(first))
        assertEquals(3, ref.element)
        assertEquals(2, sent)
    }

    @Test
    fun loopingTransitionRunsOncePerFrame() = runBlocking(clock) {
        val transition = LoopingTransition()
        // A scale of 0.5 in the coroutine context makes each 1 ms frame add 2 ms of play time.
        val job = launch(object : MotionDurationScale { override val scaleFactor = 0.5f }, block = AnimationSuspendLambda(transition, null))
        repeat(4) { yield() }
        job.cancelAndJoin()
        // Play time is (frames - 1) × 2 ms in nanoseconds, so the first frame adds nothing.
        assertEquals((clock.ms - 1) * 2_000_000, transition.playTimeNanos.longValue)
        assertTrue(clock.ms > 2)
    }
}
