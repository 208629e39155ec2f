package stdlib;

import kotlin.text.StringsKt;

/** Kotlin text helpers the shrinker gathered here. */
public final class TextStatics {
    public static boolean p0(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }
}
