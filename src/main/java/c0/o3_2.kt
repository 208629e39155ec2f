/*
 * Calls material3 Text. Each parameter whose default bit is set becomes the value Text has when
 * that argument is left out: Unspecified colour and sizes, a null weight, Clip, soft wrap,
 * unlimited lines and one minimum line.
 */
package c0

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import runtime.enter

/**
 * material3 `Text`. Colours are packed `Color` longs; [default] keeps the bit layout of the real 18 parameters
 * (bit set = the real default); [textDecoration] and [style] are always defaulted.
 */
object o3_2 {
    @JvmStatic
    @JvmName("b")
    fun b(
        text: String, modifier: Modifier?, color: Long, fontSize: TextUnit, fontWeight: g2.k_2?, letterSpacing: TextUnit,
        textDecoration: Any?, lineHeight: TextUnit, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        style: Any?, composer: Composer, changed: Int, changed1: Int, default: Int,
    ) {
        // given(n) is true when bit n is clear; default = 1 shl 14 makes maxLines Int.MAX_VALUE
        // whatever maxLines holds.
        fun given(bit: Int) = default and (1 shl bit) == 0
        enter(composer) {
            // Only overflow code 2 with its bit clear gives Ellipsis, and any other case gives
            // Clip. softWrap is false only when its bit is clear and false is passed.
            Text(
                text = text,
                modifier = modifier ?: Modifier,
                color = if (given(2)) Color(color.toULong()) else Color.Unspecified,
                fontSize = if (given(4)) fontSize else TextUnit.Unspecified,
                fontWeight = if (given(6)) fontWeight?.w else null,
                letterSpacing = if (given(8)) letterSpacing else TextUnit.Unspecified,
                lineHeight = if (given(11)) lineHeight else TextUnit.Unspecified,
                overflow = if (given(12) && overflow == 2) TextOverflow.Ellipsis else TextOverflow.Clip,
                softWrap = !given(13) || softWrap,
                maxLines = if (given(14)) maxLines else Int.MAX_VALUE,
                minLines = if (given(15)) minLines else 1,
            )
        }
    }
}
