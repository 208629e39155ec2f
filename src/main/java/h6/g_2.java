package h6;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.unit.LayoutDirection;
import kotlin.jvm.functions.Function2;

/**
 * Merged holder; h is the outlined throw of a failed check(...) { prefix + value }. As a lambda group, kind 10 is the
 * alignment of {@code Arrangement.spacedBy}: {@code Alignment.Start} over the whole size.
 */
public final class g_2 implements Function2<Integer, LayoutDirection, Integer> {
    private final int kind;

    public g_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Integer invoke(Integer size, LayoutDirection direction) {
        return Alignment.Companion.getStart().align(0, size, direction);
    }

    public static void h(Object value, String prefix) {
        throw new IllegalStateException(prefix + value);
    }
}
