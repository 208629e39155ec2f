/*
 * Lets an implementor supply its saved state through a(), which saveState() returns unchanged.
 */
package app.savedstate;

import android.os.Bundle;

import androidx.savedstate.SavedStateRegistry;

/** SavedStateRegistry.SavedStateProvider; a() = saveState(). */
public interface SavedStateProviderView extends SavedStateRegistry.SavedStateProvider {

    Bundle a();

    @Override
    default Bundle saveState() {
        return a();
    }
}
