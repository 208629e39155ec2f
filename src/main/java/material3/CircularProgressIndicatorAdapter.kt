/*
 * Shows a material3 indeterminate CircularProgressIndicator. Each parameter uses the caller's
 * value when its default bit is clear and the material default when it is set; a null modifier
 * becomes the empty Modifier.
 */
package material3

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.dp
import runtime.enter

/** material3 indeterminate `CircularProgressIndicator`; [default] bits index the real parameters. */
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
object CircularProgressIndicatorAdapter {
    @JvmStatic
    fun circularProgressIndicator(
        modifier: Modifier?, color: Long, strokeWidth: Float, trackColor: Long, strokeCap: Int, gapSize: Float,
        composer: Composer, changed: Int, default: Int,
    ) = enter(composer) {
        // With default = 6, the color and the stroke width use defaults while trackColor is taken
        // as given. Only strokeCap 1 with bit 16 clear gives Round; any other value uses the
        // default cap. Longs are read as packed Color bits.
        CircularProgressIndicator(
            modifier ?: Modifier,
            if (default and 2 == 0) Color(color.toULong()) else ProgressIndicatorDefaults.circularColor,
            if (default and 4 == 0) strokeWidth.dp else ProgressIndicatorDefaults.CircularStrokeWidth,
            if (default and 8 == 0) Color(trackColor.toULong()) else ProgressIndicatorDefaults.circularIndeterminateTrackColor,
            if (default and 16 == 0 && strokeCap == 1) StrokeCap.Round else ProgressIndicatorDefaults.CircularIndeterminateStrokeCap,
            if (default and 32 == 0) gapSize.dp else ProgressIndicatorDefaults.CircularIndicatorTrackGapSize,
        )
    }
}
