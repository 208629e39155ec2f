package p0

import androidx.compose.runtime.CompositionLocalMap

/** The composition local map as the shrunk code's type; `t1.g_2.e` hands the real map to the node. */
data class g_2(@JvmField val map: CompositionLocalMap)
