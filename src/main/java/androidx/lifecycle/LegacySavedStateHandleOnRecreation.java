package androidx.lifecycle;

import app.savedstate.c_2;

/**
 * LegacySavedStateHandleController.OnRecreation: the class named for recreation. Its onRecreated
 * body runs inlined in the Recreator (DispatchingLifecycleObserver kind 0) after this class is built.
 */
public final class LegacySavedStateHandleOnRecreation implements c_2 {
}
