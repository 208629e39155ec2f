package a;

import java.util.List;
import kotlin.collections.CollectionsKt;

/** Merged statics: the cache of {@code Icons.Outlined.List}, {@code listOf} and {@code listOfNotNull}. */
public final class a_2 {
    public static i1.f_2 a_4;

    private a_2() {
    }

    public static List J(Object[] elements) {
        return CollectionsKt.listOf(elements);
    }

    public static List K(Object[] elements) {
        return CollectionsKt.listOfNotNull(elements);
    }
}
