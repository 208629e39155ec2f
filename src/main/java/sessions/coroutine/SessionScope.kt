package sessions.coroutine

import io.sentry.SentryOptions

/** The Sentry client whose session callback logs through its [options]. */
class SessionScope(val options: SentryOptions)
