package animation

import androidx.compose.animation.EnterTransition

/** An `EnterTransition` as the shrunk code's type. */
data class EnterTransitionAdapter(@JvmField val transition: EnterTransition)
