package g3

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.completeWith
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/** The update entry point handed to initializers (DataStore's InitializerApi). */
fun interface i_2 {
    suspend fun updateData(transform: suspend (Any?) -> Any?): Any?
}

interface DataMigration {
    suspend fun shouldMigrate(currentData: Any?): Boolean

    suspend fun migrate(currentData: Any?): Any?

    suspend fun cleanUp()
}

/** A data snapshot; `b` is its value. */
class c_2(val b: Any?)

/** An update message: the transform, and where its result goes. */
class e0_2(val transform: suspend (Any?) -> Any?, val ack: CompletableDeferred<Any?> = CompletableDeferred())

/** A data store: `b()` is the data flow, `a(transform)` updates it, one update at a time. */
class c0_2(initial: Any?) {
    private val data = MutableStateFlow(initial)
    private val lock = Mutex()

    fun b(): Flow<Any?> = data

    suspend fun a(transform: suspend (Any?) -> Any?): Any? = lock.withLock {
        app.flow.SuspendTask(transform, c_2(data.value)).invoke(null).also { data.value = it }
    }

    companion object {
        /** Handles one update message and completes its ack with the new value or the failure. */
        suspend fun d(store: c0_2, update: e0_2) {
            update.ack.completeWith(runCatching { store.a(update.transform) })
        }
    }
}

/** Stores the session id in the preferences it is given. */
class m_2(private val sessionId: String, completion: kotlin.coroutines.Continuation<*>?, private val arity: Int) : suspend (Any?) -> Any? {
    override suspend fun invoke(preferences: Any?): Any? {
        (preferences as k3.b_2).a()["session_id"] = sessionId
        return Unit
    }
}
