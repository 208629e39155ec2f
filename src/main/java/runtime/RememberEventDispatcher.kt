package runtime

import androidx.compose.runtime.collection.mutableVectorOf
import h.g0_2

/**
 * compose runtime RememberEventDispatcher, the records app.flow.TwoArgumentLambda case 2 fills while a group leaves
 * the slot table: node callbacks to release ([h_3], made on first need) and everything leaving,
 * in order ([f]).
 */
class RememberEventDispatcher {
    @JvmField var h_3: g0_2? = null
    @JvmField val f = mutableVectorOf<Any?>()

    /** forgetting: the remembered observer leaves with the group. */
    fun e(holder: RememberObserverHolder) {
        f.add(holder)
    }
}
