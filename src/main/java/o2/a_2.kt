package o2

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import runtime.enter

/** Merged statics: `sp`, two icon caches and the app's coloured tag. */
object a_2 {
    /** Cache of `Icons.Filled.List`. */
    @JvmField var c: i1.f_2? = null

    /** Cache of `Icons.Filled.Phone`. */
    @JvmField var d: i1.f_2? = null

    @JvmStatic
    @JvmName("E")
    fun E(value: Int): TextUnit = value.sp

    @JvmStatic
    @JvmName("D")
    fun D(value: Double): TextUnit = value.sp

    /** A small pill: [text] in [color] (packed `Color`) on the same colour, faint ("PREMIUM", "120ms", "Timeout"). */
    @JvmStatic
    fun g(text: String, color: Long, modifier: Modifier?, composer: Composer, changed: Int) = enter(composer) {
        val tint = Color(color.toULong())
        Surface(modifier ?: Modifier, RoundedCornerShape(6.dp), tint.copy(alpha = 0.15f)) {
            Text(text, Modifier.padding(horizontal = 6.dp, vertical = 2.dp), tint, fontSize = 10.sp, fontWeight = FontWeight.SemiBold)
        }
    }
}
