package f0

/** compose runtime composeRuntimeError. */
object n_2 {
    @JvmStatic
    fun b(message: String): Nothing =
        throw IllegalStateException("Compose Runtime internal error. Unexpected or incorrect use of the Compose internal runtime API ($message).")
}
