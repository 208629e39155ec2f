package d8

import androidx.compose.runtime.Composer
import androidx.compose.animation.core.InfiniteTransition

/** `InfiniteTransition.run` (Kotlin-internal), as case 9 of [p_2] restarts it. */
internal fun InfiniteTransition.a(composer: Composer, changed: Int) = k.e_2.run(this, composer, changed)
