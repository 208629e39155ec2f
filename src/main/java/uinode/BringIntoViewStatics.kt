package uinode

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.relocation.bringIntoView

object BringIntoViewStatics {
    /** Cache of `Icons.Filled.Settings`. */
    @JvmField var d: i1.f_2? = null

    suspend fun e(node: DelegatableNode, bounds: () -> Rect?) = node.bringIntoView(bounds)
}
