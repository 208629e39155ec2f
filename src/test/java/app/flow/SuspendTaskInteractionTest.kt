/*
 * Checks several SuspendTask kinds, each chosen by the last constructor argument. Kind 1 tweens a
 * state layer's alpha to zero. Kinds 2, 9 and 10 mirror emitted presses and releases into a list.
 * Kind 8 forwards its call argument to a collector. Kind 22 keeps a scale factor matching a flow's
 * value.
 */
package app.flow

import androidx.compose.animation.core.TweenSpec
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.ui.geometry.Offset
import animation.Animations
import kotlinx.coroutines.*
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// Robolectric: kotlinx's exception recovery loads android classes
@RunWith(RobolectricTestRunner::class)
class SuspendTaskInteractionTest {
    private val clock = StepFrameClock()

    @Test
    fun case1FadesStateLayerToZero() = runBlocking(clock) {
        val layer = StateLayer(0).apply { animatedAlpha = Animations.animatedValue(0.5f) }
        // A 100 ms tween on a 1 ms-per-frame clock ends with the clock at 101, one frame more than
        // the tween length.
        SuspendTask(layer, TweenSpec<Float>(100), 1).invoke(null)
        assertEquals(0f, (layer.animatedAlpha as animation.AnimatedValue).value)
        assertEquals(101L, clock.ms)
    }

    @Test
    fun cases2And9And10MirrorEmittedPressAndRelease() = runBlocking {
        val source = foundation.InteractionSourceAdapter(MutableInteractionSource())
        val list = mutableStateListOf<Interaction>()
        // Kind 2 keeps mirroring the source into list until cancelled; the yield lets it start
        // collecting.
        val mirror = launch(block = SuspendTask(source, list, 2))
        yield()
        val press = PressInteraction.Press(Offset.Zero)
        SuspendTask(source, press, 9).invoke(null)
        yield()
        assertEquals(listOf(press), list.toList())
        // Emitting the release removes its press from the mirrored list.
        SuspendTask(source, PressInteraction.Release(press), 10).invoke(null)
        yield()
        assertTrue(list.isEmpty())
        mirror.cancel()
    }

    @Test
    fun case8ForwardsCallArgument() = runBlocking {
        val out = ArrayList<Any?>()
        val task = SuspendTask(FlowCollector<Any?> { out.add(it) }, 8)
        task.invoke("a")
        task.invoke(2)
        assertEquals(listOf("a", 2), out)
    }

    @Test
    fun case22KeepsScaleInSync() = runBlocking {
        val setting = MutableStateFlow<Any?>(0.5f)
        val scale = u1.q1_2()
        // Kind 22 applies the flow's current value at once, then every later change.
        val sync = launch(block = SuspendTask(setting, scale, 22))
        yield()
        assertEquals(0.5f, scale.scaleFactor)
        setting.value = 2f
        yield()
        assertEquals(2f, scale.scaleFactor)
        sync.cancel()
    }
}
