package q

import androidx.compose.ui.layout.MeasurePolicy

/** A row measure policy as the shrunk code's type. */
data class s0_2(@JvmField val policy: MeasurePolicy) : MeasurePolicy by policy
