/*
 * Lifecycle observer whose kind picks one of four reactions to an event. Kind 0 reads the bundle
 * that SavedClassesProvider registers under "androidx.savedstate.Restarter", instantiates each
 * listed class, and attaches saved-state handles to the owner's view models. Kind 1 passes the
 * event to an array of GeneratedAdapterView, kind 2 calls b() on a
 * SavedStateHandlesProviderAdapter, and the default kind fills MainActivity's field e. Kinds 0 and
 * 2 accept only ON_CREATE. Kinds 0 and 2 call f(this) on source.f(), and the default kind calls it
 * on the activity's lifecycleRegistry.
 */
package app.savedstate;

import a7.u_2;

import android.os.Bundle;

import androidx.lifecycle.LegacySavedStateHandleControllerStatics;
import androidx.lifecycle.GeneratedAdapterView;
import androidx.lifecycle.SavedStateHandlesProviderAdapter;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelStoreAdapter;
import androidx.lifecycle.ViewModelStoreOwnerView;
import androidx.lifecycle.LifecycleEventObserverView;
import androidx.lifecycle.LifecycleOwnerView;

import com.chobgroup.rootnet.MainActivity;

import h6.g_2;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Set;

public final class DispatchingLifecycleObserver implements LifecycleEventObserverView {
    public final int kind;
    /**
     * The type of target depends on kind: SavedStateOwner, GeneratedAdapterView[],
     * SavedStateHandlesProviderAdapter or MainActivity. The casts below throw ClassCastException
     * on a mismatch.
     */
    public final Object target;

    public DispatchingLifecycleObserver(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void f(LifecycleOwnerView source, Lifecycle.Event event) {
        Constructor<? extends c_2> declaredConstructor;
        switch (this.kind) {
            case 0:
                SavedStateOwner savedStateOwner = (SavedStateOwner) this.target;
                // Any other event throws before the observer touches saved state or calls f.
                if (event != Lifecycle.Event.ON_CREATE) {
                    throw new AssertionError("Next event must be ON_CREATE");
                }
                source.f().f(this);
                Bundle bundle = savedStateOwner.getSavedStateRegistry().i("androidx.savedstate.Restarter");
                // With no bundle under the key, the method returns without instantiating anything.
                if (bundle == null) {
                    return;
                }
                ArrayList<String> classesToRestore = bundle.getStringArrayList("classes_to_restore");
                // A bundle without the list is reported through u_2.n and the method returns; no
                // class is created.
                if (classesToRestore == null) {
                    u_2.n("SavedState with restored state for the component \"androidx.savedstate.Restarter\" must contain list of strings by the key \"classes_to_restore\"");
                    return;
                }
                // Recreate every saved class through its no-argument constructor
                for (String items : classesToRestore) {
                    Class<? extends c_2> clazz;
                    try {
                        // Passing false to forName loads the class without running its static
                        // initializer. asSubclass throws ClassCastException for a name that does
                        // not extend c_2.
                        clazz = Class.forName(items, false, DispatchingLifecycleObserver.class.getClassLoader()).asSubclass(c_2.class);
                    } catch (ClassNotFoundException e2) {
                        throw new RuntimeException("Class " + items + " wasn't found", e2);
                    }
                    try {
                        declaredConstructor = clazz.getDeclaredConstructor((Class[]) null);
                    } catch (NoSuchMethodException unused1) {
                        throw new IllegalStateException("Class ".concat(clazz.getSimpleName()) + " must have default constructor in order to be automatically recreated", unused1);
                    }
                    // Making the constructor accessible lets a private no-argument constructor be
                    // used as well.
                    declaredConstructor.setAccessible(true);
                    try {
                        declaredConstructor.newInstance((Object[]) null);
                    } catch (Exception e3) {
                        throw new RuntimeException("Failed to instantiate " + items, e3);
                    }
                    // The return leaves the whole method, so any names after the current one are
                    // not processed.
                    if (!(savedStateOwner instanceof ViewModelStoreOwnerView)) {
                        g_2.h(savedStateOwner, "Internal error: OnRecreation should be registered only on components that implement ViewModelStoreOwner. Received owner: ");
                        return;
                    }
                    LinkedHashMap keys = ((ViewModelStoreOwnerView) savedStateOwner).c().a();
                    SavedStateRegistryView registry = savedStateOwner.getSavedStateRegistry();
                    // The loop walks a copy of the keys, so entries added to the map during
                    // attachHandleIfNeeded are not visited.
                    Set<String> viewModelKeys = new HashSet(keys.keySet());
                    for (String key : viewModelKeys) {
                        ViewModel viewModel = (ViewModel) keys.get(key);
                        if (viewModel == null) {
                            continue;
                        }
                        LegacySavedStateHandleControllerStatics.attachHandleIfNeeded(viewModel, registry, savedStateOwner.f());
                    }
                    // registry.A() runs only when the map holds at least one entry. This block
                    // sits inside the per-class loop, so with two names in the list the view
                    // models are walked twice.
                    viewModelKeys = new HashSet(keys.keySet());
                    if (!viewModelKeys.isEmpty()) {
                        registry.A();
                    }
                }
                break;
            case 1:
                HashMap dependencyMap = new HashMap();
                GeneratedAdapterView[] observers = (GeneratedAdapterView[]) this.target;
                if (observers.length > 0) {
                    // Every adapter is called with false before any adapter is called with true,
                    // and all calls share dependencyMap. With adapters X and Y the order is X
                    // false, Y false, X true, Y true. An empty array calls nothing.
                    for (GeneratedAdapterView adapter : observers) adapter.callMethods(source, event, false, dependencyMap);
                    for (GeneratedAdapterView adapter : observers) adapter.callMethods(source, event, true, dependencyMap);
                } else {
                    if (observers.length > 0) {
                        throw null;
                    }
                }
                return;
            case 2:
                if (event == Lifecycle.Event.ON_CREATE) {
                    // f(this) runs before b(), the same order kind 0 uses before reading saved
                    // state.
                    source.f().f(this);
                    ((SavedStateHandlesProviderAdapter) this.target).b();
                    return;
                }
                // Any other event goes to g_2.h with the message, and b() is never called.
                g_2.h(event, "Next event must be ON_CREATE, it was ");
                return;
            default:
                // Reuses the value kept across configuration changes, creates a new ViewModelStoreAdapter only if
                // none survived, then stops observing.
                MainActivity mainActivity = (MainActivity) this.target;
                if (mainActivity.e == null) {
                    app.activity.NonConfigurationInstances nc = (app.activity.NonConfigurationInstances) mainActivity.getLastNonConfigurationInstance();
                    if (nc != null) {
                        mainActivity.e = nc.a;
                    }
                    // Checked again because the last instance may be missing or may hold a null a;
                    // only then is a new ViewModelStoreAdapter(0) created.
                    if (mainActivity.e == null) {
                        mainActivity.e = new ViewModelStoreAdapter(0);
                    }
                }
                mainActivity.lifecycleRegistry.f(this);
                break;
        }
    }
}
