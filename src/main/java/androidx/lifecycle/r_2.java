package androidx.lifecycle;

/** LifecycleEventObserver whose callback the shrunk code names f(source, event). */
public interface r_2 extends LifecycleEventObserver {

    void f(t_2 source, Lifecycle.Event event);

    @Override
    default void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        f((t_2) source, event);
    }
}
