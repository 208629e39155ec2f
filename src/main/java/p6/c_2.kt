package p6

import java.util.concurrent.ConcurrentHashMap

/** The registry of session subscribers, by name. */
class c_2 {
    val subscribers = ConcurrentHashMap<String, v5.b_2>()

    suspend fun a(): Map<String, v5.b_2> = HashMap(subscribers)

    companion object {
        @JvmField
        val a = c_2()
    }
}
