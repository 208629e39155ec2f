package s;

/** Merged static holder: outlined string concatenations. */
public final class o_2 {

    public static String l(String a, String b) {
        return a + b;
    }
}
