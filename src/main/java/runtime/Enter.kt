package runtime

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import sessions.coroutine.k0_2

/**
 * How an adapter called with an explicit composer enters a real composable whose JVM name Java can't call: [content]
 * is a composable lambda, run in [composer]; then a [k0_2]'s fields are refreshed.
 */
internal fun enter(composer: Composer, content: @Composable () -> Unit) {
    @Suppress("UNCHECKED_CAST")
    (content as Any as Function2<Composer, Int, Any?>).invoke(composer, 0)
    (composer as? k0_2)?.sync()
}
