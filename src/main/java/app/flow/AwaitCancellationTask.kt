package app.flow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitCancellation

/** Kind 2 holds its scope open until it is cancelled. */
class AwaitCancellationTask(private val kind: Int, completion: kotlin.coroutines.Continuation<*>?, private val arity: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        awaitCancellation()
    }
}
