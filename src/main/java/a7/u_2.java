package a7;

/** Merged static holder: outlined throws. */
public final class u_2 {

    public static void n(String message) {
        throw new IllegalStateException(message);
    }
}
