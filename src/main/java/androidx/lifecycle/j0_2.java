package androidx.lifecycle;

import androidx.savedstate.SavedStateRegistry;

/** SavedStateHandlesProvider, handing on to the real one. */
public final class j0_2 {

    public final SavedStateHandlesProvider provider;

    public j0_2(SavedStateRegistry registry, ViewModelStoreOwner owner) {
        provider = new SavedStateHandlesProvider(registry, owner);
    }

    /** performRestore(). */
    public void b() {
        provider.performRestore();
    }
}
