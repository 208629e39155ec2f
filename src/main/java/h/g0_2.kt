package h

import androidx.collection.MutableScatterSet
import androidx.collection.ScatterSet

/** androidx.collection MutableScatterSet. */
typealias g0_2 = MutableScatterSet<Any?>

/** add */
fun <E> MutableScatterSet<E>.k(element: E) {
    plusAssign(element)
}

/** clear */
fun MutableScatterSet<*>.b() {
    clear()
}

/** The table's metadata: one control byte per slot, below 128 for an occupied slot. */
val ScatterSet<*>.a: LongArray
    get() = ScatterSetTables.metadata(this)

/** The table's slots. */
val ScatterSet<*>.b: Array<Any?>
    get() = ScatterSetTables.elements(this)

/** add */
fun <E> MutableScatterSet<E>.a(element: E) {
    add(element)
}
