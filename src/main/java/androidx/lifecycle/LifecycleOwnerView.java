package androidx.lifecycle;

/** LifecycleOwner as the shrunk code calls it: f() = getLifecycle(), typed as the registry. */
public interface LifecycleOwnerView extends LifecycleOwner {

    LifecycleRegistryAdapter f();

    @Override
    default Lifecycle getLifecycle() {
        return f();
    }
}
