package runtime

import androidx.compose.runtime.RememberObserver

/** compose runtime RememberObserverHolder: a remembered observer as the slot table stores it. */
class RememberObserverHolder(@JvmField val a: RememberObserver)
