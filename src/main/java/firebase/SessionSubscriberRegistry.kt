/*
 * Keeps session subscribers in a concurrent map keyed by name, with one shared instance.
 */
package firebase

import java.util.concurrent.ConcurrentHashMap

/** The registry of session subscribers, by name. */
class SessionSubscriberRegistry {
    val subscribers = ConcurrentHashMap<String, SessionSubscriberView>()

    /**
     * Returns a copy, so later registrations don't change a map the caller already holds.
     */
    suspend fun a(): Map<String, SessionSubscriberView> = HashMap(subscribers)

    companion object {
        @JvmField
        val a = SessionSubscriberRegistry()
    }
}
