package layout

/** foundation-layout `throwIllegalArgumentException`. */
object LayoutFailures {
    @JvmStatic
    fun a(message: String): Nothing = throw IllegalArgumentException(message)
}
