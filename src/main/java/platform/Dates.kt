/*
 * Gives the current date and time through Sentry's DateUtils.
 */
package platform

import io.sentry.DateUtils
import java.util.Date

/** Sentry's DateUtils. */
object Dates {

    @JvmStatic
    fun now(): Date = DateUtils.getCurrentDateTime()
}
