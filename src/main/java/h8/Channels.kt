package h8

import kotlinx.coroutines.channels.ReceiveChannel

/** A channel read with `g()` (receive). */
class c_2(val channel: ReceiveChannel<Any?>) {
    suspend fun g(): Any? = channel.receive()
}

class g_2(val channel: ReceiveChannel<Any?>) {
    suspend fun g(): Any? = channel.receive()
}
