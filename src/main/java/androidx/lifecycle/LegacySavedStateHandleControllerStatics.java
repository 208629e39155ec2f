package androidx.lifecycle;

import app.envelope.EnvelopeHandler;
import app.savedstate.SavedStateRegistryView;
import registry.StateRegistryCore;

/** LegacySavedStateHandleController's statics. */
public final class LegacySavedStateHandleControllerStatics {

    /**
     * attachHandleIfNeeded: a view model's SavedStateHandle lives in the real SavedStateRegistry
     * that the activity registry holds for the libraries.
     */
    public static void attachHandleIfNeeded(ViewModel viewModel, SavedStateRegistryView registry, Lifecycle lifecycle) {
        StateRegistryCore core = (StateRegistryCore) ((EnvelopeHandler) registry).getState();
        LegacySavedStateHandleController.attachHandleIfNeeded(viewModel, core.getLibrary().getSavedStateRegistry(), lifecycle);
    }
}
