package a7

object u_2 {
    /** the savedstate Recreator's outlined error(message) */
    @JvmStatic
    fun n(message: String): Nothing = throw IllegalStateException(message)
}
