/*
 * Gets the remembered column measure policy for an arrangement and horizontal alignment, wraps it
 * as r_2, and re-syncs the k0_2 afterwards.
 */
package q;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.Alignment;
import sessions.coroutine.k0_2;

/** {@code columnMeasurePolicy}. */
public final class p_2 {
    private p_2() {
    }

    public static r_2 a(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, k0_2 composer, int changed) {
        r_2 policy = new r_2(ColumnKt.columnMeasurePolicy(arrangement, alignment, composer, changed));
        // The policy call moved the composer through non-syncing overrides, so T and S are
        // refreshed before returning.
        composer.sync();
        return policy;
    }
}
