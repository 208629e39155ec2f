package j

import androidx.compose.animation.EnterTransition

/** An `EnterTransition` as the shrunk code's type. */
data class z(@JvmField val transition: EnterTransition)
