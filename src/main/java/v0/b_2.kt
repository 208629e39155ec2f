/*
 * Compose alignment constants held as static fields; the two vertical ones are wrapped in f_2.
 */
package v0

import androidx.compose.ui.Alignment

/** `Alignment.Companion` statics. */
object b_2 {
    @JvmField val e: Alignment = Alignment.Center
    @JvmField val j = f_2(Alignment.Top)
    @JvmField val k = f_2(Alignment.CenterVertically)
    @JvmField val m: Alignment.Horizontal = Alignment.Start
}
