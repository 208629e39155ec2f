package a7;

import java.util.NoSuchElementException;

/** Throws the shrinker moved out of their callers. */
public final class u_2 {
    public static void n(String message) {
        throw new IllegalStateException(message);
    }

    public static void l() {
        throw new NoSuchElementException();
    }
}
