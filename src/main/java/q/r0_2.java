/*
 * Gets the remembered row measure policy for an arrangement and vertical alignment, wraps it as
 * s0_2, and re-syncs the k0_2 afterwards.
 */
package q;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.Alignment;
import sessions.coroutine.k0_2;

/** {@code rowMeasurePolicy}. */
public final class r0_2 {
    private r0_2() {
    }

    public static s0_2 a(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, k0_2 composer, int changed) {
        s0_2 policy = new s0_2(RowKt.rowMeasurePolicy(arrangement, alignment, composer, changed));
        // The policy call moved the composer through non-syncing overrides, so T and S are
        // refreshed before returning.
        composer.sync();
        return policy;
    }
}
