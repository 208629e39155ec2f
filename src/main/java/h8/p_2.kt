package h8

import kotlinx.coroutines.channels.SendChannel

/** kotlinx SendChannel. */
typealias p_2 = SendChannel<Unit>

/** trySend */
fun <E> SendChannel<E>.q(element: E) {
    trySend(element)
}
