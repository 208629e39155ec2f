package f0

import androidx.compose.runtime.RememberObserver

/** compose runtime RememberObserverHolder: a remembered observer as the slot table stores it. */
class p0_2(@JvmField val a: RememberObserver)
