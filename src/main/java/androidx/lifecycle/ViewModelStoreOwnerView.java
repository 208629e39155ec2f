package androidx.lifecycle;

/** ViewModelStoreOwner; c() = getViewModelStore(). */
public interface ViewModelStoreOwnerView extends ViewModelStoreOwner {

    ViewModelStoreAdapter c();

    @Override
    default ViewModelStore getViewModelStore() {
        return c();
    }
}
