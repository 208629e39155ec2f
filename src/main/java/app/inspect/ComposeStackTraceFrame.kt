package app.inspect

import app.source.SourceInformation

/**
 * A frame of a composition stack trace: the group key, its source information
 * and the group's offset.
 */
internal data class ComposeStackTraceFrame(
    val groupKey: Int,
    val sourceInfo: SourceInformation?,
    val groupOffset: Int?,
)
