package snapshot

import java.util.concurrent.atomic.AtomicReference

/**
 * compose runtime SnapshotStateObserver's change queue. Its apply observer (app.flow.TwoArgumentLambda case 14) piles
 * applied change sets up in [b] (one Set, or a List of Sets); [b()] drains them, and the
 * notification task (SendNotificationsTask) runs on the executor [a] and hands them to [onChanged].
 */
class SnapshotStateObserverQueue(@JvmField val a: (() -> Unit) -> Unit, private val onChanged: (Set<Any?>) -> Unit) {
    @JvmField val b = AtomicReference<Any?>()
    private val drained = LinkedHashSet<Any?>()

    /** drainChanges: true when drained changes wait to be notified. */
    fun b(): Boolean {
        synchronized(drained) {
            while (true) {
                when (val changes = b.getAndSet(null)) {
                    null -> return drained.isNotEmpty()
                    is Set<*> -> drained.addAll(changes)
                    else -> (changes as List<*>).forEach { drained.addAll(it as Set<*>) }
                }
            }
        }
    }

    /** sendNotifications, run by [SendNotificationsTask] on [a]. */
    fun c() {
        do {
            val changes = synchronized(drained) { drained.toSet().also { drained.clear() } }
            if (changes.isNotEmpty()) onChanged(changes)
        } while (b())
    }
}
