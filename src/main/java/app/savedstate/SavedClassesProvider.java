/*
 * Saved-state provider that writes its class names under "classes_to_restore", the list
 * DispatchingLifecycleObserver kind 0 reads back to instantiate each class.
 */
package app.savedstate;

import android.os.Bundle;

import kotlin.Pair;

import j7.k_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;

public final class SavedClassesProvider implements SavedStateProviderView {

    /**
     * LinkedHashSet keeps the order names were first added and drops duplicates. The field
     * initializer runs before the constructor body, so the set already exists when the registry
     * receives this.
     */
    public final LinkedHashSet savedClassNames = new LinkedHashSet();

    public SavedClassesProvider(SavedStateRegistryView registry) {
        registry.y(
                "androidx.savedstate.Restarter",
                this
        );
    }

    @Override
    public final Bundle a() {
        Bundle bundle = o2.f_2.i(Arrays.copyOf(new Pair[0], 0));
        List<String> restorableClassesList = k_2.x0(savedClassNames);
        bundle.putStringArrayList(
                "classes_to_restore",
                !(restorableClassesList instanceof ArrayList) ? new ArrayList(restorableClassesList) : (ArrayList) restorableClassesList
        );
        return bundle;
    }
}
