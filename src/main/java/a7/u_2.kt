package a7

/** Outlined throws. */
object u_2 {
    /** The end of an exhaustive `when` over an enum. */
    @JvmStatic
    fun b(): Nothing = throw NoWhenBranchMatchedException()
}
