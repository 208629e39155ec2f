package snapshot

/** Merged lambda group; kind 15 (the only one here) is SnapshotStateObserver's notification task. */
class SendNotificationsTask(@JvmField val a: Int, @JvmField val b: SnapshotStateObserverQueue) : () -> Unit {
    override fun invoke() {
        b.c()
    }
}
