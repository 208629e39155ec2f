package app.server

/**
 * A server entry of the backend's list: its config link and what the card shows of it. [latency] is the last
 * measured ping in ms, -1 when the server did not answer, null when it was never pinged.
 */
data class ServerConfig(
    @JvmField val name: String,
    @JvmField val flag: String,
    @JvmField val source: String?,
    @JvmField val link: String,
    @JvmField val protocol: ProtocolType,
    @JvmField val format: ConfigFormat,
    @JvmField val latency: Int?,
    @JvmField val premium: Boolean,
    @JvmField val timestamp: String?,
)
