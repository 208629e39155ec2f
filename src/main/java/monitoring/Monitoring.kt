package monitoring

/** The "no session on the scope" branch of Sentry's Scope.withSession callback. */
interface ScopeCallback {
    fun logSessionNull()
}
