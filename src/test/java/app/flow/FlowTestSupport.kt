package app.flow

import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ModifierNodeElement
import kotlinx.coroutines.yield

/** A frame clock that lets other coroutines run, then gives the next frame, one millisecond after the last. */
class StepFrameClock : MonotonicFrameClock {
    var ms = 0L

    override suspend fun <R> withFrameNanos(onFrame: (Long) -> R): R {
        yield()
        return onFrame(++ms * 1_000_000)
    }
}

/** A modifier that keeps the node it creates, so a test can hand that node to a task. */
class NodeGrab : ModifierNodeElement<Modifier.Node>() {
    var node: Modifier.Node? = null

    override fun create() = object : Modifier.Node() {}.also { node = it }
    override fun update(node: Modifier.Node) {}
    override fun hashCode() = 0
    override fun equals(other: Any?) = other === this
}
