package j7;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/** {@code kotlin.collections} statics. */
public final class k_2 {
    private k_2() {
    }

    /** {@code joinToString(separator, prefix, postfix, transform = ...)}; {@code defaults} as in the real $default mask. */
    public static String q0(Iterable<?> items, CharSequence separator, CharSequence prefix, CharSequence postfix,
            Function1 transform, int defaults) {
        return CollectionsKt.joinToString(items, separator, (defaults & 2) != 0 ? "" : prefix, (defaults & 4) != 0 ? "" : postfix, -1,
                "...", (defaults & 32) != 0 ? null : transform);
    }
}
