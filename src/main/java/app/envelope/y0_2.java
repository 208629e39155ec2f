package app.envelope;

import android.os.Bundle;

import androidx.savedstate.SavedStateRegistry;

/** SavedStateRegistry as the shrunk code calls it; EnvelopeHandler's registry role implements it. */
public interface y0_2 {

    /** consumeRestoredStateForKey(key). */
    Bundle i(String key);

    /** registerSavedStateProvider(key, provider). */
    void y(String key, SavedStateRegistry.SavedStateProvider provider);

    /** runOnNextRecreation(LegacySavedStateHandleController.OnRecreation.class). */
    void A();
}
