package stdlib;

import kotlin.collections.CollectionsKt;

/** Kotlin collection helpers the shrinker gathered here. */
public final class IterablesAdapter {
    public static int collectionSizeOrDefault(Iterable iterable) {
        return CollectionsKt.collectionSizeOrDefault(iterable, 10);
    }
}
