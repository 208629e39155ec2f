package a7

object u_2 {
    /** No InfiniteAnimationPolicy is built here, so a context holding one cannot be served. */
    @JvmStatic
    fun i(): Nothing = throw IllegalStateException("InfiniteAnimationPolicy is not supported")
}
