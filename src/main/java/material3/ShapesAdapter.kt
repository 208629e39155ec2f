package material3

import androidx.compose.material3.Shapes
import androidx.compose.ui.graphics.Shape

/** The theme's `Shapes`: [c] medium, [d] large. */
class ShapesAdapter(shapes: Shapes) {
    @JvmField val c = foundation.CornerBasedShapeAdapter(shapes.medium)
    @JvmField val d: Shape = shapes.large
}
