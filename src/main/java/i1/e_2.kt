/*
 * Wraps an ImageVector builder for one icon. Paths are added through the companion, which turns
 * the two hand-built node classes into real PathNodes before adding them; b() then builds the
 * vector.
 */
package i1

import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp
import graphics.VerticalToNode
import graphics.ReflectiveCurveToNode

/** `ImageVector.Builder` of a material icon (viewport = size). */
class e_2(name: String, width: Float, height: Float, mask: Int) {
    /**
     * The viewport equals the size, so one path unit is one dp.
     */
    private val builder = ImageVector.Builder(name, width.dp, height.dp, width, height)

    fun b(): f_2 = f_2(builder.build())

    companion object {
        /** `addPath(nodes, fill = brush)`; the shrunk path nodes `VerticalToNode`/`ReflectiveCurveToNode` become the real ones. */
        @JvmStatic
        fun a(builder: e_2, nodes: List<*>, brush: c1.p0_2, mask: Int) {
            // Nodes keep their order, and anything that is not one of the two classes must already
            // be a PathNode.
            val path = nodes.map {
                when (it) {
                    is VerticalToNode -> PathNode.VerticalTo(it.y)
                    is ReflectiveCurveToNode -> PathNode.ReflectiveCurveTo(it.x1, it.y1, it.x2, it.y2)
                    else -> it as PathNode
                }
            }
            // The brush becomes the path's fill.
            builder.builder.addPath(path, fill = brush.brush)
        }
    }
}
