package coroutines

import kotlin.coroutines.CoroutineContext

/** get */
@Suppress("UNCHECKED_CAST")
fun CoroutineContext.p(key: CoroutineContext.Key<*>): CoroutineContext.Element? =
    get(key as CoroutineContext.Key<CoroutineContext.Element>)
