package androidx.lifecycle;

/** LifecycleEventObserver whose callback the shrunk code names f(source, event). */
public interface LifecycleEventObserverView extends LifecycleEventObserver {

    void f(LifecycleOwnerView source, Lifecycle.Event event);

    @Override
    default void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        f((LifecycleOwnerView) source, event);
    }
}
