/*
 * Builds a foundation border stroke and a clickable modifier from raw numbers and callbacks.
 */
package foundation

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** foundation `BorderStroke` and `clickable`. */
object FoundationStatics {
    /**
     * The width is in dp, and the Long is read as packed Color bits.
     */
    @JvmStatic
    fun borderStroke(width: Float, color: Long) = BorderStroke(width.dp, Color(color.toULong()))

    /**
     * The clickable result is wrapped in v0.o_2.
     */
    @JvmStatic
    fun clickable(modifier: Modifier, onClick: () -> Unit) = v0.o_2(modifier.clickable(onClick = onClick))
}
