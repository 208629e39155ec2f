package app.dispatch;

import android.os.Bundle;

import androidx.lifecycle.j0_2;
import androidx.lifecycle.q0_2;
import androidx.lifecycle.r0_2;
import androidx.lifecycle.v_2;
import androidx.savedstate.SavedStateRegistry;

import app.activity.BaseLifecycleActivity;
import app.envelope.EnvelopeHandler;
import app.envelope.y0_2;
import app.savedstate.DispatchingLifecycleObserver;
import app.savedstate.SavedStateOwner;

import registry.StateRegistryCore;

/**
 * androidx.activity.ComponentActivity's role: the saved-state registry (EnvelopeHandler), the
 * view-model store kept across configuration changes, and saved-state handles.
 */
public abstract class j_2 extends BaseLifecycleActivity implements SavedStateOwner, r0_2 {

    /** The entry of this registry that holds the libraries' registry. */
    private static final String LIBRARY_STATE = "app.dispatch.LibrarySavedState";

    /** _viewModelStore. */
    public q0_2 e;

    public final StateRegistryCore savedStateCore = new StateRegistryCore(this);
    private final EnvelopeHandler savedStateController = new EnvelopeHandler(savedStateCore, 6);

    protected j_2() {
        // enableSavedStateHandles()
        SavedStateRegistry library = savedStateCore.getLibrary().getSavedStateRegistry();
        j0_2 handles = new j0_2(library, this);
        library.registerSavedStateProvider("androidx.lifecycle.internal.SavedStateHandlesProvider", handles.provider);
        lifecycleRegistry.addObserver(new DispatchingLifecycleObserver(2, handles));
    }

    @Override
    public final v_2 f() {
        return lifecycleRegistry;
    }

    @Override
    public final y0_2 getSavedStateRegistry() {
        return (y0_2) savedStateController.getHelper();
    }

    /** getViewModelStore(): the store that survived a configuration change, else a new one. */
    @Override
    public final q0_2 c() {
        if (getApplication() == null) {
            throw new IllegalStateException("Your activity is not yet attached to the Application instance. You can't request ViewModel before onCreate call.");
        }
        if (e == null) {
            b.g_2 nc = (b.g_2) getLastNonConfigurationInstance();
            if (nc != null) {
                e = nc.a;
            }
            if (e == null) {
                e = new q0_2(0);
            }
        }
        return e;
    }

    @Override
    public final Object onRetainNonConfigurationInstance() {
        q0_2 store = e;
        if (store == null) {
            b.g_2 last = (b.g_2) getLastNonConfigurationInstance();
            if (last == null) {
                return null;
            }
            store = last.a;
        }
        b.g_2 nc = new b.g_2();
        nc.a = store;
        return nc;
    }

    @Override
    public void onCreate(Bundle bundle) {
        savedStateController.performRestore(bundle);
        y0_2 registry = getSavedStateRegistry();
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
