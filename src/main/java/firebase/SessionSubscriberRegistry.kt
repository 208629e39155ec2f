package firebase

import java.util.concurrent.ConcurrentHashMap

/** The registry of session subscribers, by name. */
class SessionSubscriberRegistry {
    val subscribers = ConcurrentHashMap<String, firebase.SessionSubscriberView>()

    suspend fun a(): Map<String, firebase.SessionSubscriberView> = HashMap(subscribers)

    companion object {
        @JvmField
        val a = SessionSubscriberRegistry()
    }
}
