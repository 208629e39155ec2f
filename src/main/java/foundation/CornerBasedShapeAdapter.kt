package foundation

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.ui.graphics.Shape

/** A `CornerBasedShape` as the shrunk code's type. */
data class CornerBasedShapeAdapter(@JvmField val shape: CornerBasedShape) : Shape by shape
