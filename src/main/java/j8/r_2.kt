package j8

import kotlin.coroutines.CoroutineContext

/** kotlinx flow SafeCollector, as far as its context check reads it: the collector's context [e]. */
class r_2(@JvmField val e: CoroutineContext)
