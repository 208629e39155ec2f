package stdlib;

/** Merged statics: {@code Result.throwOnFailure}. */
public final class ResultStatics {
    private ResultStatics() {
    }

    public static void g0(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
