package k3

/** Preferences backed by a map; `a()` is the map. A frozen copy is not to be changed. */
class b_2(private val map: MutableMap<Any?, Any?>, val frozen: Boolean) {
    fun a(): MutableMap<Any?, Any?> = map
}

/** Edits a mutable copy of the preferences with `transform` and returns it frozen. */
class c_2(private val transform: suspend (Any?) -> Any?, completion: kotlin.coroutines.Continuation<*>?, private val arity: Int) : suspend (Any?) -> Any? {
    override suspend fun invoke(preferences: Any?): Any? {
        val copy = b_2(LinkedHashMap((preferences as b_2).a()), false)
        transform(copy)
        return b_2(copy.a(), true)
    }
}
