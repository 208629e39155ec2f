package uinode

import androidx.compose.ui.geometry.Rect

/** Kind 11 hands out a fixed rect. */
class FixedBoundsProvider(private val kind: Int, private val rect: Rect) : () -> Rect? {
    override fun invoke(): Rect? = rect
}
