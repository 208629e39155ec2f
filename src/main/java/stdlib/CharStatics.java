package stdlib;

import kotlin.text.CharsKt;

/** Kotlin char helpers the shrinker gathered here, and the cache of {@code Icons.Outlined.Settings}. */
public final class CharStatics {
    public static i1.f_2 outlinedSettingsIcon;

    public static int checkRadix(int radix) {
        return CharsKt.checkRadix(radix);
    }
}
