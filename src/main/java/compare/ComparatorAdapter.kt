package compare

/** Orders items by the value [selector] gives them (kind 2: `compareBy(selector)`). */
class ComparatorAdapter<T>(private val selector: (T) -> Comparable<*>?, kind: Int) : Comparator<T> {
    override fun compare(a: T, b: T): Int = compareValues(selector(a), selector(b))
}
