package v4

import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException

/** The `created_at` time of a server card. */
object TimeFormatter {
    private val local = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")

    /** An ISO-8601 time with offset as local "yyyy-MM-dd HH:mm"; null when it is not one. */
    @JvmStatic
    fun format(time: String): String? = try {
        OffsetDateTime.parse(time.trim()).atZoneSameInstant(ZoneId.systemDefault()).format(local)
    } catch (e: DateTimeParseException) {
        null
    }
}
