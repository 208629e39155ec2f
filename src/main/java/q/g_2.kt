/*
 * Holds a start-aligned horizontal arrangement, wrapped in an adapter type, and the top vertical
 * arrangement.
 */
package q

import androidx.compose.foundation.layout.Arrangement
import layout.HorizontalArrangementAdapter

/** `Arrangement` statics. */
object g_2 {
    @JvmField val a = HorizontalArrangementAdapter(Arrangement.Start)
    @JvmField val b: Arrangement.Vertical = Arrangement.Top
}
