/*
 * Resolves a modifier's composed elements against the given composer through materializeModifier,
 * calls the composer's sync, then wraps the result as o_2.
 */
package v0;

import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import sessions.coroutine.k0_2;

/** {@code materializeModifier}. */
public final class a_2 {
    private a_2() {
    }

    public static o_2 b(k0_2 composer, Modifier modifier) {
        Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
        composer.sync();
        return new o_2(materialized);
    }
}
