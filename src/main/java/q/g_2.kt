package q

import androidx.compose.foundation.layout.Arrangement

/** `Arrangement` statics. */
object g_2 {
    @JvmField val a = b_2(Arrangement.Start)
    @JvmField val b: Arrangement.Vertical = Arrangement.Top
}
