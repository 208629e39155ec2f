package d8

import androidx.compose.runtime.Composer

/** `InfiniteTransition.run` (Kotlin-internal), as case 9 of [p_2] restarts it. */
internal fun k.d0_2.a(composer: Composer, changed: Int) = k.e_2.run(this, composer, changed)
