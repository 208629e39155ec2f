package runtime;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import sessions.coroutine.k0_2;

/** {@code rememberComposableLambda}; the shrunk content object gets the composer as a {@link k0_2}. */
public final class RememberComposableLambdaAdapter {
    private RememberComposableLambdaAdapter() {
    }

    public static ComposableLambda rememberComposableLambda(int key, Object block, k0_2 composer) {
        ComposableLambda lambda = ComposableLambdaKt.rememberComposableLambda(key, true, k0_2.content(block), composer, 0);
        composer.sync();
        return lambda;
    }
}
