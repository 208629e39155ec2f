/*
 * Holds a cache slot for the filled settings icon and forwards bringIntoView to Compose's
 * relocation extension with lazily supplied bounds.
 */
package uinode

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.relocation.bringIntoView

object BringIntoViewStatics {
    /** Cache of `Icons.Filled.Settings`. */
    @JvmField var filledSettingsIcon: i1.f_2? = null

    suspend fun bringIntoView(node: DelegatableNode, bounds: () -> Rect?) = node.bringIntoView(bounds)
}
