package uinode

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Compose's NestedScrollConnection for Java implementors: W, D, Q and g are onPreScroll, onPostScroll, onPreFling
 * and onPostFling on packed Offsets and Velocities (Q and g return an [o2.s_2]).
 */
interface NestedScrollConnectionView : NestedScrollConnection {
    fun D(source: Int, consumed: Long, available: Long): Long
    fun Q(velocity: Long, continuation: Continuation<Any?>): Any?
    fun W(source: Int, available: Long): Long
    fun g(consumed: Long, available: Long, continuation: Continuation<Any?>): Any?

    // A NestedScrollSource's hashCode is its int value.
    override fun onPreScroll(available: Offset, source: NestedScrollSource) =
        Offset(W(source.hashCode(), available.packedValue))

    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource) =
        Offset(D(source.hashCode(), consumed.packedValue, available.packedValue))

    override suspend fun onPreFling(available: Velocity) =
        unpack(suspendCoroutineUninterceptedOrReturn { Q(pack(available), it) })

    override suspend fun onPostFling(consumed: Velocity, available: Velocity) =
        unpack(suspendCoroutineUninterceptedOrReturn { g(pack(consumed), pack(available), it) })
}

private fun pack(v: Velocity) = (v.x.toRawBits().toLong() shl 32) or (v.y.toRawBits().toLong() and 0xFFFFFFFFL)

private fun unpack(box: Any?): Velocity {
    val packed = (box as o2.s_2).a
    return Velocity(Float.fromBits((packed ushr 32).toInt()), Float.fromBits(packed.toInt()))
}
