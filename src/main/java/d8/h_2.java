package d8;

import kotlin.text.StringsKt;

/** Kotlin text helpers the shrinker gathered here. */
public final class h_2 {
    private h_2() {
    }

    public static boolean y0(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static CharSequence K0(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static boolean t0(CharSequence text, CharSequence other) {
        return StringsKt.contains(text, other, false);
    }

    /** The last {@code n} characters (a file's type suffix). */
    public static String J0(String text, int n) {
        return StringsKt.takeLast(text, n);
    }
}
