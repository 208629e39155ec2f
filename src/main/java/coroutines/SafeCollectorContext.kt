package coroutines

import kotlin.coroutines.CoroutineContext

/** kotlinx flow SafeCollector, as far as its context check reads it: the collector's context [e]. */
class SafeCollectorContext(@JvmField val e: CoroutineContext)
