package layout

import androidx.compose.foundation.layout.Arrangement

/** An `Arrangement.Horizontal` as the shrunk code's type. */
data class HorizontalArrangementAdapter(@JvmField val arrangement: Arrangement.Horizontal) : Arrangement.Horizontal by arrangement
