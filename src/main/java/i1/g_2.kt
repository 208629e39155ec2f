/*
 * Records path commands in a PathBuilder; each call appends one node in call order.
 */
package i1

import androidx.compose.ui.graphics.vector.PathBuilder

/** `PathBuilder`; [a] is its node list. */
class g_2(kind: Int) {
    private val path = PathBuilder()

    /**
     * The cast only works if the builder's node list is an ArrayList.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val a = path.nodes as java.util.ArrayList<Any?>

    /**
     * Absolute move to (x, y).
     */
    fun k(x: Float, y: Float) { path.moveTo(x, y) }
    fun i(x: Float, y: Float) { path.lineTo(x, y) }
    /**
     * Relative calls offset from the current point, so j(2, -1) from (4, 4) ends at (6, 3).
     */
    fun j(dx: Float, dy: Float) { path.lineToRelative(dx, dy) }
    fun h(dx: Float) { path.horizontalLineToRelative(dx) }
    fun p(dy: Float) { path.verticalLineToRelative(dy) }
    fun c(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) { path.curveTo(x1, y1, x2, y2, x3, y3) }
    fun d(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) {
        path.curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3)
    }
    /**
     * The first control point mirrors the previous curve's second one.
     */
    fun n(dx1: Float, dy1: Float, dx2: Float, dy2: Float) { path.reflectiveCurveToRelative(dx1, dy1, dx2, dy2) }
    /**
     * Closes the current subpath.
     */
    fun b() { path.close() }
}
