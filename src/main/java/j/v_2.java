package j;

import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.animation.core.FiniteAnimationSpec;

/** animation {@code fadeIn(spec)} (from alpha 0). */
public final class v_2 {
    private v_2() {
    }

    public static z a(FiniteAnimationSpec<Float> spec, int defaults) {
        return new z(EnterExitTransitionKt.fadeIn(spec, 0f));
    }
}
