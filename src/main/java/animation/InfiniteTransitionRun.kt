package animation

import androidx.compose.runtime.Composer
import androidx.compose.animation.core.InfiniteTransition
import app.flow.TwoArgumentLambda

/** `InfiniteTransition.run` (Kotlin-internal), as case 9 of [TwoArgumentLambda] restarts it. */
internal fun InfiniteTransition.a(composer: Composer, changed: Int) = AnimationSpecAdapter.run(this, composer, changed)
