/*
 * Gives the cached Box measure policy for an alignment and constraint flag, and calls the
 * content-less Box with a k0_2 as composer.
 */
package q;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import sessions.coroutine.k0_2;

/** foundation-layout {@code Box}. */
public final class k_2 {
    private k_2() {
    }

    public static MeasurePolicy d(Alignment alignment, boolean propagateMinConstraints) {
        return BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints);
    }

    public static void a(Modifier modifier, k0_2 composer, int changed) {
        BoxKt.Box(modifier, composer, changed);
        // Box reached the composer through non-syncing overrides, so T and S are re-read here.
        composer.sync();
    }
}
