package v0

import androidx.compose.ui.Alignment

/** An `Alignment.Vertical` as the shrunk code's type. */
data class f_2(@JvmField val alignment: Alignment.Vertical) : Alignment.Vertical by alignment
