/*
 * Defines two 24 dp icons built from SVG path strings, each built once on first use.
 */
package icons

import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.addPathNodes
import androidx.compose.ui.unit.dp

/** The app's own icons (material "content copy" and "open in new"), built on first use. */
object AppIcons {
    /**
     * The lazy holder builds the vector on the first value access and returns the same one after
     * that.
     */
    @JvmField
    val copy = lazy {
        // addPathNodes parses this SVG path data.
        icon("Copy", "M16,1L4,1c-1.1,0 -2,0.9 -2,2v14h2L4,3h12L16,1zM19,5L8,5c-1.1,0 -2,0.9 -2,2v14c0,1.1 0.9,2 2,2h11c1.1,0 2,-0.9 2,-2L21,7c0,-1.1 -0.9,-2 -2,-2zM19,21L8,21L8,7h11v14z")
    }

    @JvmField
    val export = lazy {
        icon("Export", "M19,19L5,19L5,5h7L12,3L5,3c-1.11,0 -2,0.9 -2,2v14c0,1.1 0.89,2 2,2h14c1.1,0 2,-0.9 2,-2v-7h-2v7zM14,3v2h3.59l-9.83,9.83 1.41,1.41L19,6.41L19,10h2L21,3h-7z")
    }

    /**
     * With a 24 by 24 viewport on a 24 dp size, one path unit is one dp, filled with solid black.
     */
    private fun icon(name: String, path: String) = i1.f_2(
        ImageVector.Builder(name, 24.dp, 24.dp, 24f, 24f).addPath(addPathNodes(path), fill = SolidColor(androidx.compose.ui.graphics.Color.Black)).build(),
    )
}
