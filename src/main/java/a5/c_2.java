package a5;

/** Merged static holder: outlined string concatenations. */
public final class c_2 {

    public static String A(String a, String b, String c) {
        return a + b + c;
    }
}
