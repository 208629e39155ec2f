/*
 * Passes a redraw request straight to the given node's invalidateDraw.
 */
package app.envelope

import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.invalidateDraw

object DrawInvalidation {
    fun invalidateDraw(node: DrawModifierNode) = node.invalidateDraw()
}
