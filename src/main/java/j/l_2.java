/*
 * Shows column-scoped AnimatedVisibility with visible fixed to true.
 */
package j;

import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.animation.ExitTransition;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.ui.Modifier;
import sessions.coroutine.k0_2;
import animation.EnterTransitionAdapter;

/** animation {@code ColumnScope.AnimatedVisibility(visible = true, ...)}. */
public final class l_2 {
    private l_2() {
    }

    public static void b(Modifier modifier, EnterTransitionAdapter enter, ExitTransition exit, String label, Object content, k0_2 composer,
            int changed) {
        // Each null argument sets the bit that makes the callee use its own default; a null
        // modifier and label with a given exit give 2 | 16 = 18.
        int defaults = (modifier == null ? 2 : 0) | (exit == null ? 8 : 0) | (label == null ? 16 : 0);
        // The content is converted to a composable lambda before the call.
        AnimatedVisibilityKt.AnimatedVisibility(ColumnScopeInstance.INSTANCE, true, modifier, enter.transition, exit, label,
                k0_2.content3(content), composer, changed, defaults);
        // The composer is synced after the call returns.
        composer.sync();
    }
}
