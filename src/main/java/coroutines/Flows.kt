package coroutines

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first

typealias f_2 = FlowCollector<Any?>
typealias j0_2 = StateFlow<Any?>

object b0_2 {
    @Suppress("UNCHECKED_CAST")
    suspend fun j(flow: Flow<*>, collector: FlowCollector<Any?>) = (flow as Flow<Any?>).collect(collector)
}

object c0_2 {
    suspend fun h(flow: Flow<*>): Any? = flow.first()

    suspend fun i(flow: Flow<*>, predicate: suspend (Any?) -> Boolean): Any? = flow.first(predicate)
}
