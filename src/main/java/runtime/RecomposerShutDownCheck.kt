package runtime

import androidx.compose.runtime.Recomposer

/** Kind 2: the recomposer state has reached ShutDown. */
class RecomposerShutDownCheck(private val kind: Int, completion: kotlin.coroutines.Continuation<*>?, private val arity: Int) : suspend (Any?) -> Boolean {
    override suspend fun invoke(state: Any?): Boolean = state == Recomposer.State.ShutDown
}
