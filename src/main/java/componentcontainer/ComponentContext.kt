package componentcontainer

import com.google.firebase.components.ComponentContainer
import components.QualifiedKey
import eventstore.EventStore
import scheduler.UploadTask

/**
 * Merged holder: a firebase component container (lookups hand on to [container]) and the
 * datatransport work initializer's event store and work scheduler.
 */
class ComponentContext(
    private val container: ComponentContainer?,
    val store: EventStore? = null,
    val scheduler: UploadTask? = null,
) {
    fun get(type: Class<*>): Any? = container!!.get(type)

    fun provider(type: Class<*>): com.google.firebase.inject.Provider<*> = container!!.getProvider(type)

    fun deferredProvider(type: Class<*>): com.google.firebase.inject.Deferred<*> = container!!.getDeferred(type)

    fun getQualified(key: QualifiedKey): Any? = container!!.get(key)
}
