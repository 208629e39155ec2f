package t0

import androidx.compose.runtime.snapshots.StateObject
import java.util.concurrent.atomic.AtomicInteger

/** compose runtime StateObjectImpl: a state object that keeps which kinds of reader read it. */
abstract class w_2 : StateObject {
    /** Reader kinds seen, one bit each (composition = 1). */
    @JvmField val a = AtomicInteger()

    /** isReadIn(kind) */
    fun e(kind: Int): Boolean = a.get() and kind != 0
}
