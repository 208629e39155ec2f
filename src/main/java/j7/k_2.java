package j7;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** kotlin.collections.CollectionsKt, merged facade. */
public final class k_2 {

    public static <T> List<T> x0(Iterable<? extends T> items) {
        return CollectionsKt.toList(items);
    }
}
