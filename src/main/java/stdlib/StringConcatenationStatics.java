package stdlib;

/** Merged static holder: outlined string concatenations and a data-class hash step. */
public final class StringConcatenationStatics {

    public static String l(String a, String b) {
        return a + b;
    }

    /** One step of a data-class hash: {@code (a + s.hashCode()) * b}. */
    public static int i(int a, int b, String s) {
        return (a + s.hashCode()) * b;
    }
}
