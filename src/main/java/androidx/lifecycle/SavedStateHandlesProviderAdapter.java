package androidx.lifecycle;

import androidx.savedstate.SavedStateRegistry;

/** SavedStateHandlesProvider, handing on to the real one. */
public final class SavedStateHandlesProviderAdapter {

    public final SavedStateHandlesProvider provider;

    public SavedStateHandlesProviderAdapter(SavedStateRegistry registry, ViewModelStoreOwner owner) {
        provider = new SavedStateHandlesProvider(registry, owner);
    }

    /** performRestore(). */
    public void b() {
        provider.performRestore();
    }
}
