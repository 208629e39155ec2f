package stdlib;

/** Merged static holder: outlined string concatenations. */
public final class ConcatenationStatics {

    public static String A(String a, String b, String c) {
        return a + b + c;
    }
}
