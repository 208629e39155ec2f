package modifier

import androidx.compose.ui.layout.LayoutCoordinates

/**
 * The parts of compose-ui's Modifier.Node that the merged Compose code reads (internal there):
 * its kind bits, the kinds of the nodes after it, the next node, and its coordinator.
 */
open class ModifierNode(val kindSet: Int) {

    var child: ModifierNode? = null
    var childKindSet = 0
    var coordinator: LayoutCoordinates? = null
}
