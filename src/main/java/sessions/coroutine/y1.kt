package sessions.coroutine

/** compose runtime RecomposeScopeImpl, as seen when its group leaves the slot table. */
interface y1 {
    /** release(): drop the scope's owner and tracked reads. */
    fun c()
}
