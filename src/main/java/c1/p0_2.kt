package c1

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

/** `SolidColor(color)`, the brush an icon path is filled with. */
class p0_2(color: Long) {
    @JvmField
    val brush = SolidColor(Color(color.toULong()))
}
