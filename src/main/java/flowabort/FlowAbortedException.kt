package flowabort

import kotlin.coroutines.cancellation.CancellationException

/** Thrown by a collector to stop its upstream flow early; `owner` tells whose abort it is. */
class FlowAbortedException(val owner: Any) : CancellationException("Flow was aborted, no more elements needed")
