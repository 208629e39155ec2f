package runtime

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import sessions.coroutine.k0_2

/** A composable lambda (any arity) as the shrunk code's type; a shrunk content object is wrapped for real Compose. */
class ComposableLambdaAdapter(lambda: ComposableLambda) : ComposableLambda by lambda {
    constructor(key: Int, block: Any) : this(composableLambdaInstance(key, true, k0_2.content(block)))
}
