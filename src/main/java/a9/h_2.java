package a9;

import kotlin.text.CharsKt;

/** Kotlin char helpers the shrinker gathered here. */
public final class h_2 {
    public static int h(int radix) {
        return CharsKt.checkRadix(radix);
    }
}
