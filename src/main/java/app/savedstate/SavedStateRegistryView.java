package app.savedstate;

import android.os.Bundle;

import androidx.savedstate.SavedStateRegistry;
import app.envelope.EnvelopeHandler;

/** SavedStateRegistry as the shrunk code calls it; EnvelopeHandler's registry role implements it. */
public interface SavedStateRegistryView {

    /** consumeRestoredStateForKey(key). */
    Bundle i(String key);

    /** registerSavedStateProvider(key, provider). */
    void y(String key, SavedStateRegistry.SavedStateProvider provider);

    /** runOnNextRecreation(LegacySavedStateHandleController.OnRecreation.class). */
    void A();
}
