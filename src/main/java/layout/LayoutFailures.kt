/*
 * Throws IllegalArgumentException for layout argument failures.
 */
package layout

/** foundation-layout `throwIllegalArgumentException`. */
object LayoutFailures {
    @JvmStatic
    fun throwIllegalArgumentException(message: String): Nothing = throw IllegalArgumentException(message)
}
