package monitoring

import io.sentry.SentryOptions

/** The Sentry client whose session callback logs through its [options]. */
class SentryClientView(val options: SentryOptions)
