package f0;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/** Compose runtime statics (same holder as {@code sessions.coroutine.s_2}). */
public final class s_2 {
    private s_2() {
    }

    /** The {@code $changed} flags a restart lambda passes on. */
    public static int v(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    public static void u(Composer composer, Object value, kotlin.jvm.functions.Function2<?, ?, ?> block) {
        sessions.coroutine.s_2.u(composer, value, block);
    }

    public static void q(Composer composer, kotlin.jvm.functions.Function1<?, ?> block) {
        sessions.coroutine.s_2.q(composer, block);
    }
}
