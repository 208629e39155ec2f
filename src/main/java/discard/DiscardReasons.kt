package discard

import io.sentry.clientreport.DiscardReason

/** Sentry's DiscardReason, which the shrinker turned into its ordinal. */
object DiscardReasons {

    @JvmStatic
    fun nameOf(ordinal: Int): String = DiscardReason.values()[ordinal].reason
}
