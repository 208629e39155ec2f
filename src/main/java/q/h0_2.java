/*
 * Builds a row child's weight modifier from its weight and its fill flag.
 */
package q;

import androidx.compose.foundation.layout.LayoutWeightElement;

/** {@code RowScope.weight(weight, fill)}. */
public final class h0_2 extends v0.o_2 {
    public h0_2(float weight, boolean fill) {
        super(new LayoutWeightElement(weight, fill));
    }
}
