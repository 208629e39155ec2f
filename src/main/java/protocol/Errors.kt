package protocol

/** Outlined throw of the shrunk code. */
object Errors {

    @JvmStatic
    fun throwIllegalState(message: String): Nothing = throw IllegalStateException(message)
}
