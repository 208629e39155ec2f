/*
 * Builds size, height, width and padding modifiers from plain numbers read as dp, each result
 * wrapped as v0.o_2, alongside a fillMaxWidth constant and a Spacer entered through an explicit
 * composer.
 */
package q

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import runtime.enter
import v0.o_2 as Mod
import layout.FillMaxWidthModifier

/** foundation-layout size, padding and `Spacer`; sizes in dp. */
object o_2 {
    /** `Modifier.fillMaxWidth()`. */
    @JvmField
    val a = FillMaxWidthModifier(Modifier.fillMaxWidth())

    @JvmStatic
    fun n(modifier: Modifier, size: Float) = Mod(modifier.size(size.dp))

    /**
     * Widens the int to a float, so n(m, 24) gives the same 24.dp size as n(m, 24f).
     */
    @JvmStatic
    fun n(modifier: Modifier, size: Int) = n(modifier, size.toFloat())

    @JvmStatic
    fun f(modifier: Modifier, height: Float) = Mod(modifier.height(height.dp))

    /**
     * Starts from an empty Modifier instead of chaining onto a given one.
     */
    @JvmStatic
    fun s(width: Float) = Mod(Modifier.width(width.dp))

    @JvmStatic
    fun j(modifier: Modifier, all: Float) = Mod(modifier.padding(all.dp))

    @JvmStatic
    fun k(modifier: Modifier, horizontal: Float, vertical: Float) = Mod(modifier.padding(horizontal.dp, vertical.dp))

    @JvmStatic
    fun a(composer: androidx.compose.runtime.Composer, modifier: Modifier) = enter(composer) { Spacer(modifier) }
}
