package a1

import androidx.compose.ui.geometry.Rect

/** Kind 11 hands out a fixed rect. */
class y_2(private val kind: Int, private val rect: Rect) : () -> Rect? {
    override fun invoke(): Rect? = rect
}
