package j7;

import java.util.List;
import kotlin.collections.CollectionsKt;

/** kotlin.collections.CollectionsKt statics under their shrunk names. */
public final class k_2 {
    private k_2() {
    }

    /** Iterable.toList(). */
    public static <T> List<T> x0(Iterable<? extends T> items) {
        return CollectionsKt.toList(items);
    }
}
