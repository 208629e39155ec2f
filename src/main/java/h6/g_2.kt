package h6

import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.LayoutDirection

/** Merged lambda class; kind 10 is the alignment of `Arrangement.spacedBy`: `Alignment.Start` of the whole size. */
class g_2(private val kind: Int) : (Int, LayoutDirection) -> Int {
    override fun invoke(size: Int, direction: LayoutDirection): Int = Alignment.Start.align(0, size, direction)
}
