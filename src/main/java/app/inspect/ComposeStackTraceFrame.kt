package app.inspect

import androidx.compose.runtime.tooling.ComposeToolingApi
import androidx.compose.runtime.tooling.SourceInformation

/**
 * A frame of a composition stack trace: the group key, its source information
 * and the group's offset.
 */
@OptIn(ComposeToolingApi::class)
internal data class ComposeStackTraceFrame(
    val groupKey: Int,
    val sourceInfo: SourceInformation?,
    val groupOffset: Int?,
)
