package a9;

/** Merged statics: the cache of {@code Icons.Outlined.Settings}. */
public final class h_2 {
    public static i1.f_2 a_4;

    private h_2() {
    }
}
