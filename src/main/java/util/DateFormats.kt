package util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Dates on the file cards. */
object DateFormats {
    @JvmField
    val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)

    /** [timestamp] (epoch ms) as a date, null when unknown. */
    @JvmStatic
    fun format(timestamp: Long?): String? = timestamp?.let { synchronized(dateFormat) { dateFormat.format(Date(it)) } }
}
