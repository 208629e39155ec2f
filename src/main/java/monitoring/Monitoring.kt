package monitoring

// Sentry's options and level (the same classes as telemetry.Options / telemetry.Level), and the
// objects SentryClient.updateSessionData's session callback captures.
typealias MonitorOptions = io.sentry.SentryOptions
typealias MonitorLevel = io.sentry.SentryLevel
typealias MonitorHub = io.sentry.SentryEvent
typealias MonitorSession = io.sentry.Hint

/** The "no session on the scope" branch of Sentry's Scope.withSession callback. */
interface ScopeCallback {
    fun logSessionNull()
}
