package foundation

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/** `RoundedCornerShape(radius.dp)`. */
object RoundedCornerShapeAdapter {
    @JvmStatic
    fun a(radius: Float) = RoundedCornerShape(radius.dp)

    @JvmStatic
    fun a(radius: Int) = a(radius.toFloat())
}
