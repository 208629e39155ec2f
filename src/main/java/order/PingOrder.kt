package order

import app.server.ServerConfig

/** A server's place when sorting by ping (kind 1): fastest first, timed-out and unpinged ones last. */
class PingOrder(kind: Int) : (ServerConfig) -> Int {
    override fun invoke(server: ServerConfig): Int = server.latency?.takeIf { it >= 0 } ?: Int.MAX_VALUE
}
