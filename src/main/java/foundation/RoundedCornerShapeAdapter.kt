/*
 * Builds rounded corner shapes with one radius in dp.
 */
package foundation

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/** `RoundedCornerShape(radius.dp)`. */
object RoundedCornerShapeAdapter {
    @JvmStatic
    fun roundedCornerShape(radius: Float) = RoundedCornerShape(radius.dp)

    /**
     * Int radii go through the Float overload, so 8 gives 8.dp.
     */
    @JvmStatic
    fun roundedCornerShape(radius: Int) = roundedCornerShape(radius.toFloat())
}
