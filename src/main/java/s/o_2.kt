package s

/** Outlined helpers. */
object o_2 {
    /** One step of a data-class hash: `(a + s.hashCode()) * b`. */
    @JvmStatic
    fun i(a: Int, b: Int, s: String): Int = (a + s.hashCode()) * b
}
