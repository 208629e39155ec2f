package q

import androidx.compose.ui.layout.MeasurePolicy

/** A column measure policy as the shrunk code's type. */
data class r_2(@JvmField val policy: MeasurePolicy) : MeasurePolicy by policy
