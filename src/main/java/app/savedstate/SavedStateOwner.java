/*
 * Lifecycle owner that also exposes the registry DispatchingLifecycleObserver reads restart data
 * from.
 */
package app.savedstate;

import androidx.lifecycle.LifecycleOwnerView;

public interface SavedStateOwner extends LifecycleOwnerView {

    SavedStateRegistryView getSavedStateRegistry();
}
