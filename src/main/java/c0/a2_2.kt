package c0

import sessions.coroutine.e1_2

/**
 * Merged lambda group; [a] is the kind, and kind 3 is the only one in this build: a watched key
 * of [c] that is in the change set [b] stops being watched.
 */
class a2_2(@JvmField val a: Int, @JvmField val b: Set<Any?>, @JvmField val c: e1_2) : (Any?) -> Any? {
    override fun invoke(key: Any?): Any? {
        if (key in b) {
            c.b.remove(key)
        }
        return Unit
    }
}
