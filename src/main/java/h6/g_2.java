package h6;

/** Merged holder; h is the outlined throw of a failed check(...) { prefix + value }. */
public final class g_2 {

    public static void h(Object value, String prefix) {
        throw new IllegalStateException(prefix + value);
    }
}
