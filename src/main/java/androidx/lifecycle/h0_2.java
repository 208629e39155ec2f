package androidx.lifecycle;

import app.envelope.EnvelopeHandler;
import app.envelope.y0_2;
import registry.StateRegistryCore;

/** LegacySavedStateHandleController's statics. */
public final class h0_2 {

    /**
     * attachHandleIfNeeded: a view model's SavedStateHandle lives in the real SavedStateRegistry
     * that the activity registry holds for the libraries.
     */
    public static void a(ViewModel viewModel, y0_2 registry, Lifecycle lifecycle) {
        StateRegistryCore core = (StateRegistryCore) ((EnvelopeHandler) registry).getState();
        LegacySavedStateHandleController.attachHandleIfNeeded(viewModel, core.getLibrary().getSavedStateRegistry(), lifecycle);
    }
}
