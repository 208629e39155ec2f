package snapshot

/**
 * Merged lambda group; [a] is the kind, and kind 3 is the only one in this build: a watched key
 * of [c] that is in the change set [b] stops being watched.
 */
class UnwatchChangedStateAction(@JvmField val a: Int, @JvmField val b: Set<Any?>, @JvmField val c: WatchedStateChannels) : (Any?) -> Any? {
    override fun invoke(key: Any?): Any? {
        if (key in b) {
            c.b.remove(key)
        }
        return Unit
    }
}
