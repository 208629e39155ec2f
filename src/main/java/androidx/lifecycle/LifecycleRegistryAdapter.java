package androidx.lifecycle;

import androidx.arch.core.executor.ArchTaskExecutor;

/** LifecycleRegistry with the members the shrunk code calls under their shrunk names. */
public class LifecycleRegistryAdapter extends LifecycleRegistry {

    private final boolean enforceMainThread;

    public LifecycleRegistryAdapter(LifecycleOwnerView owner, boolean enforceMainThread) {
        super(owner);
        this.enforceMainThread = enforceMainThread;
    }

    /** enforceMainThreadIfNeeded(methodName). */
    public final void c(String methodName) {
        if (enforceMainThread && !ArchTaskExecutor.getInstance().isMainThread()) {
            throw new IllegalStateException("Method " + methodName + " must be called on the main thread");
        }
    }

    /** moveToState(state). */
    public final void e(Lifecycle.State state) {
        setCurrentState(state);
    }

    /** removeObserver(observer). */
    public final void f(LifecycleObserver observer) {
        removeObserver(observer);
    }

    /** The current state (Kotlin reads it as {@code c}). */
    public final Lifecycle.State getC() {
        return getCurrentState();
    }
}
