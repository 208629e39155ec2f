package androidx.lifecycle;

/** ViewModelStoreOwner; c() = getViewModelStore(). */
public interface r0_2 extends ViewModelStoreOwner {

    q0_2 c();

    @Override
    default ViewModelStore getViewModelStore() {
        return c();
    }
}
