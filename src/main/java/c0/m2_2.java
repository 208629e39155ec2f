package c0;

import androidx.compose.material3.Shapes;
import androidx.compose.material3.ShapesKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/** {@code LocalShapes}, read as the shrunk {@link l2_2}. */
public final class m2_2 {
    public static final ProvidableCompositionLocal<l2_2> a = CompositionLocalKt.compositionLocalWithComputedDefaultOf(
            scope -> new l2_2(scope.getCurrentValue(ShapesKt.getLocalShapes())));

    private m2_2() {
    }
}
