package s

import androidx.compose.foundation.lazy.LazyItemScope

/** The `LazyItemScope` an item lambda receives, as the shrunk code's type. */
data class c_2(@JvmField val scope: LazyItemScope) : LazyItemScope by scope
