package sessions.coroutine

/** compose runtime Recomposer.State. */
typealias b2_2 = androidx.compose.runtime.Recomposer.State
