package v

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.ui.graphics.Shape

/** A `CornerBasedShape` as the shrunk code's type. */
data class d_2(@JvmField val shape: CornerBasedShape) : Shape by shape
