/*
 * Acts as a zero-argument function whose behavior is chosen by the integer kind each constructor
 * fixes. Kind 0 passes its captures to BringIntoViewRect.localRect and returns the result, while
 * kind 1 updates the given Compose states and returns Unit.
 */
package app.serverlist

import androidx.compose.ui.Modifier.Node as BringIntoViewResponderNode
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import app.config.ui.ConfigSource
import app.config.ui.ProbeStatus

/**
 * A function reference with three bound captures, standing in for a
 * Kotlin lambda.
 */
internal class GateAdapter private constructor(
    private val kind: Int,
    private val receiver: Any?,
    private val source: Any?,
    private val extra: Any?,
) : () -> Any? {
    constructor(
        receiver: BringIntoViewResponderNode,
        source: LayoutCoordinates,
        extra: () -> Rect,
    ) : this(0, receiver, source, extra)

    /**
     * Sets kind 1, so each invoke reads and writes these state holders.
     */
    constructor(
        receiver: MutableState<ProbeStatus?>,
        source: MutableState<ConfigSource?>,
        extra: MutableIntState,
    ) : this(1, receiver, source, extra)

    /**
     * Any kind other than 0 takes the state-updating branch.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> BringIntoViewRect.localRect(
            receiver as BringIntoViewResponderNode,
            source as LayoutCoordinates,
            extra as () -> Rect,
        )
        else -> {
            @Suppress("UNCHECKED_CAST")
            val selected = receiver as MutableState<ProbeStatus?>

            @Suppress("UNCHECKED_CAST")
            val activeSource = source as State<ConfigSource?>

            @Suppress("UNCHECKED_CAST")
            val foregroundCheck = extra as MutableIntState

            // The selection is cleared first, whatever the active source is.
            selected.value = null
            if (activeSource.value == ConfigSource.FILE) {
                // Reset happens only for FILE; any other source leaves the counter unchanged.
                foregroundCheck.intValue = 0
            }
            // Returning Unit lets both branches satisfy the Any? result.
            Unit
        }
    }
}
