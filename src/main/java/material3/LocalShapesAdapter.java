/*
 * Exposes a composition local whose default, when nothing provides it, is computed on each read by
 * wrapping the current material3 LocalShapes in a ShapesAdapter.
 */
package material3;

import androidx.compose.material3.ShapesKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
/** {@code LocalShapes}, read as {@link ShapesAdapter}. */
public final class LocalShapesAdapter {
    public static final ProvidableCompositionLocal<ShapesAdapter> local = CompositionLocalKt.compositionLocalWithComputedDefaultOf(
            scope -> new ShapesAdapter(scope.getCurrentValue(ShapesKt.getLocalShapes())));

    private LocalShapesAdapter() {
    }
}
