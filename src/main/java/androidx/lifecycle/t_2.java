package androidx.lifecycle;

/** LifecycleOwner as the shrunk code calls it: f() = getLifecycle(), typed as the registry. */
public interface t_2 extends LifecycleOwner {

    v_2 f();

    @Override
    default Lifecycle getLifecycle() {
        return f();
    }
}
