package registry

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.SavedStateRegistryController
import androidx.savedstate.SavedStateRegistryOwner
import app.savedstate.DispatchingLifecycleObserver
import app.savedstate.SavedStateOwner

/**
 * savedstate's SavedStateRegistryImpl: the state behind EnvelopeHandler's registry roles. It also
 * holds the real SavedStateRegistry that libraries (Compose, SavedStateHandle) need; the owner saves
 * that one as an entry of this registry.
 */
class StateRegistryCore(val owner: SavedStateOwner) {

    val lock = Any()
    val providers = LinkedHashMap<String, SavedStateRegistry.SavedStateProvider>()
    var attached = false
    var restored = false
    var restoredState: Bundle? = null
    var savingAllowed = true

    /** The library registry's owner: the same lifecycle. */
    val libraryOwner: SavedStateRegistryOwner = object : SavedStateRegistryOwner {
        override val lifecycle: Lifecycle get() = owner.f()
        override val savedStateRegistry: SavedStateRegistry get() = library.savedStateRegistry
    }
    val library: SavedStateRegistryController = SavedStateRegistryController.create(libraryOwner)

    /** performAttach: adds the Recreator and stops saving between ON_STOP and ON_START. */
    fun attach() {
        val lifecycle = owner.f()
        check(lifecycle.currentState == Lifecycle.State.INITIALIZED) {
            "Restarter must be created only during owner's initialization stage"
        }
        check(!attached) { "SavedStateRegistry was already attached." }
        lifecycle.addObserver(DispatchingLifecycleObserver(0, owner))
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_START) savingAllowed = true
            else if (event == Lifecycle.Event.ON_STOP) savingAllowed = false
        })
        attached = true
    }
}
