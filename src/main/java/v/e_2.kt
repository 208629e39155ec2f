package v

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/** `RoundedCornerShape(radius.dp)`. */
object e_2 {
    @JvmStatic
    fun a(radius: Float) = RoundedCornerShape(radius.dp)

    @JvmStatic
    fun a(radius: Int) = a(radius.toFloat())
}
