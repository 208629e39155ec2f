package f8

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/** kotlinx CancellableContinuation. */
typealias h_2 = CancellableContinuation<Unit>

/** resume */
fun <T> CancellableContinuation<T>.f(value: T) {
    resume(value)
}
