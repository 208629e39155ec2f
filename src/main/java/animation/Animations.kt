package animation

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.ui.MotionDurationScale
import kotlin.coroutines.CoroutineContext

typealias AnimatedValue = Animatable<Float, AnimationVector1D>
typealias AnimationSettings = AnimationSpec<Float>
typealias TweenSettings = TweenSpec<Float>

fun TweenSettings(durationMillis: Int, easing: Easing): TweenSettings = TweenSpec(durationMillis, 0, easing)

object EasingCurves {
    val fadeEasing: Easing = LinearEasing
}

object Animations {
    fun animatedValue(initial: Float): AnimatedValue = Animatable(initial)

    fun durationScale(context: CoroutineContext): Float = context[MotionDurationScale]?.scaleFactor ?: 1f
}

/** A transition that loops for ever; its play time follows the frame clock, stretched by the duration scale. */
class LoopingTransition {
    private var startNanos = Long.MIN_VALUE
    val playTimeNanos = mutableLongStateOf(0L)

    fun onFrame(frameTimeNanos: Long, durationScale: Float) {
        if (startNanos == Long.MIN_VALUE) startNanos = frameTimeNanos
        val played = frameTimeNanos - startNanos
        playTimeNanos.longValue = if (durationScale == 0f) Long.MAX_VALUE else (played / durationScale).toLong()
    }
}

class FrameCallback(private val transition: LoopingTransition, private val durationScale: Float) : (Long) -> Unit {
    override fun invoke(frameTimeNanos: Long) = transition.onFrame(frameTimeNanos, durationScale)
}
