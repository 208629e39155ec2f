package animation;

import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.animation.core.FiniteAnimationSpec;
/** animation {@code fadeIn(spec)} (from alpha 0). */
public final class FadeInAdapter {
    private FadeInAdapter() {
    }

    public static EnterTransitionAdapter fadeIn(FiniteAnimationSpec<Float> spec, int defaults) {
        return new EnterTransitionAdapter(EnterExitTransitionKt.fadeIn(spec, 0f));
    }
}
