package uinode

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.requireLayoutCoordinates
import androidx.compose.ui.unit.toSize

/** The bounds to bring into view: `rect`, or the whole node when it is null. */
class RectOrNodeBoundsProvider(private val node: DelegatableNode, private val rect: Rect?) : () -> Rect? {
    override fun invoke(): Rect? = rect ?: node.requireLayoutCoordinates().size.toSize().toRect()
}
