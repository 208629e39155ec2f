package q

import androidx.compose.foundation.layout.ColumnScope

/** The `ColumnScope` a content lambda receives, as the shrunk code's type. */
data class s_2(@JvmField val scope: ColumnScope) : ColumnScope by scope
