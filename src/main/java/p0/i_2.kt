package p0

import androidx.compose.runtime.collection.mutableVectorOf
import f0.p0_2
import h.g0_2

/**
 * compose runtime RememberEventDispatcher, the records d8.p_2 case 2 fills while a group leaves
 * the slot table: node callbacks to release ([h_3], made on first need) and everything leaving,
 * in order ([f]).
 */
class i_2 {
    @JvmField var h_3: g0_2? = null
    @JvmField val f = mutableVectorOf<Any?>()

    /** forgetting: the remembered observer leaves with the group. */
    fun e(holder: p0_2) {
        f.add(holder)
    }
}
