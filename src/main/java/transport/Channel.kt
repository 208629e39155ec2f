package transport

import okio.Sink
import okio.Source

/** The two ends of a pipe (okio Pipe's source and sink). */
interface Channel {

    fun source(): Source

    fun sink(): Sink
}
