package r

/** foundation-layout `throwIllegalArgumentException`. */
object a_2 {
    @JvmStatic
    fun a(message: String): Nothing = throw IllegalArgumentException(message)
}
