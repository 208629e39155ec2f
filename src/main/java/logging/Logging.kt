/*
 * Wraps datatransport logging, adding a tag prefix.
 */
package logging

import com.google.android.datatransport.runtime.logging.Logging as RuntimeLogging

/** datatransport's logging: tags carry the "TRuntime." prefix. */
object Logging {
    /**
     * getTag("Uploader") gives "TRuntime.Uploader".
     */
    fun getTag(tag: String): String = "TRuntime.$tag"

    /**
     * The error and debug calls pass through unchanged.
     */
    fun error(tag: String, message: String, e: Throwable) = RuntimeLogging.e(tag, message, e)

    fun debug(tag: String, format: String, arg: Any?) = RuntimeLogging.d(tag, format, arg)
}
