/*
 * Calls material3 Surface from packed colour longs and float dp values. Each set bit of default
 * replaces its argument with the material default. A null modifier becomes the plain Modifier.
 */
package c0

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import runtime.enter
import sessions.coroutine.k0_2

/** material3 `Surface`, plain ([a]) and clickable ([b]); [default] bits index the real parameters. */
object m3_2 {
    /**
     * Bits of a: 2 shape, 4 color, 8 contentColor, 16 tonal, 32 shadow, 64 border. When set they
     * give RectangleShape, colorScheme.surface, contentColorFor, 0.dp, 0.dp and no border. With
     * bit 2 clear, shape must be non-null.
     */
    @JvmStatic
    fun a(
        modifier: Modifier?, shape: Shape?, color: Long, contentColor: Long, tonalElevation: Float, shadowElevation: Float,
        border: BorderStroke?, content: Any, composer: Composer, changed: Int, default: Int,
    ) = enter(composer) {
        // The surface colour is resolved first because the default content colour is derived from
        // it with contentColorFor.
        val surfaceColor = if (default and 4 == 0) Color(color.toULong()) else MaterialTheme.colorScheme.surface
        Surface(
            modifier ?: Modifier,
            if (default and 2 == 0) shape!! else RectangleShape,
            surfaceColor,
            if (default and 8 == 0) Color(contentColor.toULong()) else contentColorFor(surfaceColor),
            if (default and 16 == 0) tonalElevation.dp else 0.dp,
            if (default and 32 == 0) shadowElevation.dp else 0.dp,
            if (default and 64 == 0) border else null,
            content2(content),
        )
    }

    /**
     * Bits of b: 4 enabled (set forces true), 8 shape, 16 color, 32 contentColor, 64 tonal, 256
     * border, 512 interactionSource. Shadow is always 0.dp. For example, default 20 gives an
     * enabled surface in colorScheme.surface.
     */
    @JvmStatic
    fun b(
        onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, shape: Shape?, color: Long, contentColor: Long,
        tonalElevation: Float, border: BorderStroke?, interactionSource: MutableInteractionSource?, content: Any,
        composer: Composer, changed: Int, default: Int,
    ) = enter(composer) {
        val surfaceColor = if (default and 16 == 0) Color(color.toULong()) else MaterialTheme.colorScheme.surface
        Surface(
            onClick,
            modifier ?: Modifier,
            default and 4 != 0 || enabled,
            if (default and 8 == 0) shape!! else RectangleShape,
            surfaceColor,
            if (default and 32 == 0) Color(contentColor.toULong()) else contentColorFor(surfaceColor),
            if (default and 64 == 0) tonalElevation.dp else 0.dp,
            0.dp,
            if (default and 256 == 0) border else null,
            if (default and 512 == 0) interactionSource else null,
            content2(content),
        )
    }

    /**
     * An unchecked cast: whatever k0_2.content2 returns goes to Surface as its composable content.
     */
    @Suppress("UNCHECKED_CAST")
    private fun content2(content: Any) = k0_2.content2(content) as @Composable () -> Unit
}
