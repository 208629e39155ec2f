/*
 * Draws a material3 Icon, turning the packed tint long back into a Color.
 */
package c0

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import runtime.enter

/** material3 `Icon(imageVector, contentDescription, modifier, tint)`; tint is a packed `Color`. */
object l0_2 {
    @JvmStatic
    fun a(icon: i1.f_2, description: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, default: Int) =
        enter(composer) {
            // Bit 8 of default marks tint as not given, so the icon takes LocalContentColor
            // instead; with default 8, whatever tint holds is ignored.
            val color = if (default and 8 == 0) Color(tint.toULong()) else LocalContentColor.current
            Icon(icon.vector, description, modifier ?: Modifier, color)
        }
}
