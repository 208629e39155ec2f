/*
 * Throws IllegalStateException with the message set inside Compose runtime's fixed internal-error
 * wording.
 */
package runtime

/** compose runtime composeRuntimeError. */
object ComposeRuntimeErrors {
    @JvmStatic
    fun composeRuntimeError(message: String): Nothing =
        throw IllegalStateException("Compose Runtime internal error. Unexpected or incorrect use of the Compose internal runtime API ($message).")
}
