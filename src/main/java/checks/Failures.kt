package checks

/** Outlined throws of the shrunk code. */
object Failures {

    @JvmStatic
    fun nullPointer(message: String): Nothing = throw NullPointerException(message)

    @JvmStatic
    fun illegalState(value: Any?, prefix: String): Nothing = throw IllegalStateException(prefix + value)
}
