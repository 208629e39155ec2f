package foundation

import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import n.j1_2

/** ScrollableNode's semantics scrollBy(x, y): animates the node's scroll state by the offset along its axis. */
class SemanticsScrollByAction(
    @JvmField val a: j1_2,
    @JvmField val b: Float,
    @JvmField val c: Float,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        a.Q.state.animateScrollBy(a.Q.axis(Offset(b, c)))
    }
}
