/*
 * Exposes Kotlin collection helpers as Java statics.
 */
package j7;

import java.util.Collection;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/** kotlin.collections.CollectionsKt statics under their shrunk names. */
public final class k_2 {
    private k_2() {
    }

    /** Iterable.contains(element). */
    public static boolean k0(Iterable<?> items, Object element) {
        // Uses Kotlin contains, which compares elements with equals.
        return CollectionsKt.contains((Iterable<Object>) items, element);
    }

    /** Collection.plus(Iterable). */
    public static List<Object> u0(Collection<?> items, Iterable<?> more) {
        // Returns a new list with items first, then more.
        return CollectionsKt.plus((Collection<Object>) items, (Iterable<Object>) more);
    }

    /** {@code joinToString(separator, prefix, postfix, transform = ...)}; {@code defaults} as in the real $default mask. */
    public static String q0(Iterable<?> items, CharSequence separator, CharSequence prefix, CharSequence postfix,
            Function1 transform, int defaults) {
        // Defaults bit 2 makes the prefix empty, bit 4 the postfix, and bit 32 drops the
        // transform; the limit is -1 with "..." as truncation. For defaults = 6, items a and b
        // with separator ", " join to "a, b".
        return CollectionsKt.joinToString(items, separator, (defaults & 2) != 0 ? "" : prefix, (defaults & 4) != 0 ? "" : postfix, -1,
                "...", (defaults & 32) != 0 ? null : transform);
    }

    /** Iterable.toList(). */
    public static <T> List<T> x0(Iterable<? extends T> items) {
        // Returns the elements as a list in iteration order.
        return CollectionsKt.toList(items);
    }
}
