package animation;

import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.animation.core.InfiniteTransition;
import androidx.compose.animation.core.TweenSpec;
import androidx.compose.runtime.Composer;

/** animation-core {@code tween(durationMillis, easing = ...)}, and {@code InfiniteTransition.run} for Kotlin callers. */
public final class AnimationSpecAdapter {
    private AnimationSpecAdapter() {
    }

    public static TweenSpec tween(int durationMillis, Easing easing, int defaults) {
        return AnimationSpecKt.tween(durationMillis, 0, (defaults & 4) != 0 ? EasingKt.getFastOutSlowInEasing() : easing);
    }

    public static void run(InfiniteTransition transition, Composer composer, int changed) {
        transition.run$animation_core(composer, changed);
    }
}
