package q

import androidx.compose.foundation.layout.RowScope

/** The `RowScope` a content lambda receives, as the shrunk code's type. */
data class t0_2(@JvmField val scope: RowScope) : RowScope by scope
