package c1

import androidx.compose.ui.graphics.Color

/** `Color` as its packed `Long` value (what `Color.value` holds): black and `copy(alpha)`. */
object u_2 {
    @JvmField
    val b: Long = Color.Black.value.toLong()

    @JvmStatic
    fun b(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
}
