package app.activity;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandlesProviderAdapter;
import androidx.lifecycle.ViewModelStoreAdapter;
import androidx.lifecycle.ViewModelStoreOwnerView;
import androidx.lifecycle.LifecycleRegistryAdapter;
import androidx.savedstate.SavedStateRegistry;

import app.envelope.EnvelopeHandler;
import app.savedstate.SavedStateRegistryView;
import app.savedstate.DispatchingLifecycleObserver;
import app.savedstate.SavedStateOwner;

import registry.StateRegistryCore;

/**
 * androidx.activity.ComponentActivity's role: the saved-state registry (EnvelopeHandler), the
 * view-model store kept across configuration changes, and saved-state handles.
 */
public abstract class BaseComponentActivity extends BaseLifecycleActivity implements SavedStateOwner, ViewModelStoreOwnerView {

    /** The entry of this registry that holds the libraries' registry. */
    private static final String LIBRARY_STATE = "app.dispatch.LibrarySavedState";

    /** _viewModelStore. */
    public ViewModelStoreAdapter e;

    public final StateRegistryCore savedStateCore = new StateRegistryCore(this);
    private final EnvelopeHandler savedStateController = new EnvelopeHandler(savedStateCore, 6);

    protected BaseComponentActivity() {
        // enableSavedStateHandles()
        SavedStateRegistry library = savedStateCore.getLibrary().getSavedStateRegistry();
        SavedStateHandlesProviderAdapter handles = new SavedStateHandlesProviderAdapter(library, this);
        library.registerSavedStateProvider("androidx.lifecycle.internal.SavedStateHandlesProvider", handles.provider);
        lifecycleRegistry.addObserver(new DispatchingLifecycleObserver(2, handles));
    }

    @Override
    public final LifecycleRegistryAdapter f() {
        return lifecycleRegistry;
    }

    @Override
    public final SavedStateRegistryView getSavedStateRegistry() {
        return (SavedStateRegistryView) savedStateController.getHelper();
    }

    /** getViewModelStore(): the store that survived a configuration change, else a new one. */
    @Override
    public final ViewModelStoreAdapter c() {
        if (getApplication() == null) {
            throw new IllegalStateException("Your activity is not yet attached to the Application instance. You can't request ViewModel before onCreate call.");
        }
        if (e == null) {
            NonConfigurationInstances nc = (NonConfigurationInstances) getLastNonConfigurationInstance();
            if (nc != null) {
                e = nc.a;
            }
            if (e == null) {
                e = new ViewModelStoreAdapter(0);
            }
        }
        return e;
    }

    @Override
    public final Object onRetainNonConfigurationInstance() {
        ViewModelStoreAdapter store = e;
        if (store == null) {
            NonConfigurationInstances last = (NonConfigurationInstances) getLastNonConfigurationInstance();
            if (last == null) {
                return null;
            }
            store = last.a;
        }
        NonConfigurationInstances nc = new NonConfigurationInstances();
        nc.a = store;
        return nc;
    }

    @Override
    public void onCreate(Bundle bundle) {
        savedStateController.performRestore(bundle);
        SavedStateRegistryView registry = getSavedStateRegistry();
        savedStateCore.getLibrary().performRestore(registry.i(LIBRARY_STATE));
        registry.y(LIBRARY_STATE, () -> {
            Bundle out = new Bundle();
            savedStateCore.getLibrary().performSave(out);
            return out;
        });
        super.onCreate(bundle);
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        savedStateController.performSave(bundle);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (e != null && !isChangingConfigurations()) {
            e.clear();
        }
    }
}
