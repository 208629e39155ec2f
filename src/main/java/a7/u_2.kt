package a7

object u_2 {
    /** List.single() on a list of several elements */
    @JvmStatic
    fun k(message: String): Nothing = throw IllegalArgumentException(message)

    /** The end of an exhaustive `when` over an enum. */
    @JvmStatic
    fun b(): Nothing = throw NoWhenBranchMatchedException()

    /** the savedstate Recreator's outlined error(message) */
    @JvmStatic
    fun n(message: String): Nothing = throw IllegalStateException(message)

    /** NoSuchElementException, as next() past the end throws */
    @JvmStatic
    fun l(): Nothing = throw NoSuchElementException()
}
