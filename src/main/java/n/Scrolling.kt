package n

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.tween
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/** Scrolls a ScrollableState along one axis: `f` runs a scroll block, `b` flings after a drag. */
class ScrollingLogic(val state: ScrollableState, val fling: FlingBehavior, val vertical: Boolean) {
    fun axis(offset: Offset) = if (vertical) offset.y else offset.x

    suspend fun f(priority: MutatePriority, block: suspend (Any?) -> Any?) = state.scroll(priority) { block(this) }

    suspend fun b(velocity: Long, isMouseWheel: Boolean) {
        val v = Float.fromBits((if (vertical) velocity else velocity shr 32).toInt())
        state.scroll { with(fling) { performFling(v) } }
    }
}

/** A mouse-wheel scroll by `value`. */
class n0_2(val value: Offset)

object s0_2 {
    /** Wheel steps above this distance are animated. */
    val a = 6.dp

    /** Animation speed in dp per millisecond. */
    val b = 1.dp
}

/** Mouse-wheel scrolling: events arrive on `g`; `h` is the receiving job. */
class r0_2(val g: h8.c_2, val c: Density, val a_4: ScrollingLogic) {
    var h: Job? = null

    companion object {
        suspend fun c(node: r0_2, logic: ScrollingLogic, event: n0_2, threshold: Float, speed: Float) {
            logic.f(MutatePriority.UserInput) { scope ->
                scope as ScrollScope
                val delta = logic.axis(event.value)
                if (abs(delta) <= threshold) {
                    scope.scrollBy(delta)
                } else {
                    var done = 0f
                    animate(0f, delta, animationSpec = tween((abs(delta) / speed).toInt(), easing = LinearEasing)) { value, _ ->
                        scope.scrollBy(value - done)
                        done = value
                    }
                }
            }
        }
    }
}

class u0_2(val a_4: ScrollingLogic)

/** A drag stop: packed velocity `a`, `b` = from an indirect pointer. */
class v_2(val a: Long, val b: Boolean)

/** ScrollableNode: the scrollable modifier's node. */
class j1_2(val Q: ScrollingLogic) : Modifier.Node() {
    /** The node's coroutineScope. */
    fun h0(): CoroutineScope = coroutineScope
}
