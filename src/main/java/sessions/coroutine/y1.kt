@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package sessions.coroutine

import androidx.compose.runtime.RecomposeScopeImpl

/** compose runtime RecomposeScopeImpl (the runtime's only RecomposeScope), as seen when its group leaves the slot table. */
typealias y1 = androidx.compose.runtime.RecomposeScope

/** release(): drop the scope's owner and tracked reads. */
fun y1.c() = (this as RecomposeScopeImpl).release()
