package app.savedstate;

import androidx.lifecycle.t_2;

import app.envelope.y0_2;

/**
 * Lifecycle owner that also exposes the saved-state registry that restore reads from.
 */
public interface SavedStateOwner extends t_2 {

    y0_2 getSavedStateRegistry();
}
