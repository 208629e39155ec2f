package j7;

import kotlin.collections.CollectionsKt;

/** Kotlin collection helpers the shrinker gathered here. */
public final class l_2 {
    public static int g0(Iterable iterable) {
        return CollectionsKt.collectionSizeOrDefault(iterable, 10);
    }
}
