package o2;

/** Merged statics: the cache of {@code Icons.Filled.Settings}. */
public final class i_2 {
    public static i1.f_2 d;

    private i_2() {
    }
}
