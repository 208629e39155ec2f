package app.envelope

import androidx.compose.ui.layout.LayoutCoordinates
import collection.ObjectVector
import modifier.ModifierNode

/** The parts of compose-ui's LayoutNode that OnPositionedDispatcher reads (internal there). */
class Node(val depth: Int) {

    var needsPositionedDispatch = false
    var attachCount = 0
    var isDeactivated = false
    var measurePending = false
    var layoutPending = false
    var placed = false
    val layoutDelegate = LayoutDelegate()
    val nodes = NodeChain()
    private val children = ObjectVector(arrayOfNulls<Node>(16))

    fun isMeasurePending() = measurePending

    fun isLayoutPending() = layoutPending

    fun isPlaced() = placed

    fun children(): ObjectVector<Node> = children

    class LayoutDelegate {
        var state = NodeState.Idle
    }
}

/** LayoutNode.LayoutState. */
enum class NodeState { Measuring, LookaheadMeasuring, LayingOut, LookaheadLayingOut, Idle }

/** A layout node's modifier nodes, from head on through ModifierNode.child. */
class NodeChain {
    var head: ModifierNode? = null
}

/** GlobalPositionAwareModifierNode. */
interface PositionAwareNode {
    fun onPositioned(coordinates: LayoutCoordinates)
}

/** DelegatingNode: a node whose work is done by a chain of delegates. */
open class DelegatingModifierNode(kindSet: Int) : ModifierNode(kindSet) {
    var firstDelegate: ModifierNode? = null
}

object NodeComparators {
    /** OnPositionedDispatcher.DepthComparator: deepest first, then by hash code. */
    @JvmField
    val byDepth = Comparator<Node> { a, b ->
        val depthDiff = b.depth.compareTo(a.depth)
        if (depthDiff != 0) depthDiff else a.hashCode().compareTo(b.hashCode())
    }
}

object NodeUtils {

    /** requireCoordinator(kind): the coordinator a placed node of that kind must have. */
    @JvmStatic
    fun requireCoordinator(node: ModifierNode, kind: Int): LayoutCoordinates =
        checkNotNull(node.coordinator) { "Node of kind $kind has no coordinator" }

    /** Takes the last node off the vector, or null when there is none. */
    @JvmStatic
    fun pop(stack: ObjectVector<ModifierNode>?): ModifierNode? {
        if (stack == null || stack.size == 0) return null
        val node = stack.content[--stack.size]
        stack.content[stack.size] = null
        return node
    }
}
