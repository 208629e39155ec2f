package d8;

import kotlin.text.StringsKt;

/** Kotlin text helpers the shrinker gathered here. */
public final class h_2 {
    public static boolean y0(CharSequence text) {
        return StringsKt.isBlank(text);
    }
}
