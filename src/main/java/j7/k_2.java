package j7;

import java.util.Collection;
import java.util.List;
import kotlin.collections.CollectionsKt;

/** kotlin.collections.CollectionsKt statics under their shrunk names. */
public final class k_2 {
    private k_2() {
    }

    /** Iterable.contains(element). */
    public static boolean k0(Iterable<?> items, Object element) {
        return CollectionsKt.contains((Iterable<Object>) items, element);
    }

    /** Collection.plus(Iterable). */
    public static List<Object> u0(Collection<?> items, Iterable<?> more) {
        return CollectionsKt.plus((Collection<Object>) items, (Iterable<Object>) more);
    }

    /** Iterable.toList(). */
    public static <T> List<T> x0(Iterable<? extends T> items) {
        return CollectionsKt.toList(items);
    }
}
