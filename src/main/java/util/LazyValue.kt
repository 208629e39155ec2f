package util

/** A value computed once, on the first get() (Sentry's LazyEvaluator). */
class LazyValue<T>(init: () -> T) {

    private val value = lazy(init)

    fun get(): T = value.value
}
