package layout

import androidx.compose.ui.Modifier

/** The fill-max-width modifier as the shrunk code's type. */
class FillMaxWidthModifier(modifier: Modifier) : v0.o_2(modifier)
