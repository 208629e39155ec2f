package c0

import androidx.compose.material3.Shapes
import androidx.compose.ui.graphics.Shape

/** The theme's `Shapes`: [c] medium, [d] large. */
class l2_2(shapes: Shapes) {
    @JvmField val c = v.d_2(shapes.medium)
    @JvmField val d: Shape = shapes.large
}
