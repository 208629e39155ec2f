package x7;

/** Merged statics: {@code Result.throwOnFailure}. */
public final class a_2 {
    private a_2() {
    }

    public static void g0(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
