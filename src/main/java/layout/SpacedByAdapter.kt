package layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

/** `Arrangement.spacedBy(space)` placing the children with [alignment] `(size, direction) -> offset`. */
class SpacedByAdapter(space: Float, alignment: (Int, LayoutDirection) -> Int) :
    Arrangement.Horizontal by Arrangement.spacedBy(space.dp, Alignment.Horizontal { _, size, direction -> alignment(size, direction) })
