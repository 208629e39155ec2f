package h;

import androidx.collection.ScatterSet;

/** Reads a ScatterSet's hash table (published, Kotlin-internal fields) for the Kotlin views in g0_2.kt. */
final class ScatterSetTables {
    private ScatterSetTables() {
    }

    static long[] metadata(ScatterSet<?> set) {
        return set.metadata;
    }

    static Object[] elements(ScatterSet<?> set) {
        return set.elements;
    }
}
