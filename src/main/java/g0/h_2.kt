package g0

import androidx.collection.ScatterSet
import androidx.compose.runtime.collection.MutableVector

/** compose runtime ScatterSetWrapper: a ScatterSet seen as a Set. */
class h_2(@JvmField val a_4: ScatterSet<Any?>) : Set<Any?> by a_4.asSet()

/** MutableVector add */
fun <T> MutableVector<T>.b(element: T) {
    add(element)
}
