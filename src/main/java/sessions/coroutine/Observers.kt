package sessions.coroutine

/**
 * A hash set laid out like androidx.collection's ScatterSet, for code that scans its table: `a` holds 8 control
 * bytes per word (a byte below 128 marks an occupied slot, 0x80 an empty one; the last slot and word stay empty, as
 * sentinels) and `b` holds the slot elements. `b()` empties it.
 */
class ScatterSlots {
    var a = LongArray(2) { EMPTY }
    var b = arrayOfNulls<Any?>(8)
    var size = 0
        private set

    private fun ctl(i: Int) = (a[i shr 3] ushr ((i and 7) shl 3)) and 0xffL

    private fun setCtl(i: Int, v: Long) {
        val shift = (i and 7) shl 3
        a[i shr 3] = (a[i shr 3] and (0xffL shl shift).inv()) or (v shl shift)
    }

    private fun slotOf(e: Any?): Int {
        val n = b.size - 1
        var i = (e.hashCode() and 0x7fffffff) % n
        while (ctl(i) < 128L && b[i] != e) i = (i + 1) % n
        return i
    }

    operator fun contains(e: Any?) = ctl(slotOf(e)) < 128L

    fun add(e: Any?): Boolean {
        if (e in this) return false
        if ((size + 1) * 8 > (b.size - 1) * 7) {
            val old = b.filterIndexed { i, _ -> ctl(i) < 128L }
            a = LongArray(b.size / 4 + 1) { EMPTY }
            b = arrayOfNulls(b.size * 2)
            size = 0
            old.forEach(::add)
        }
        val i = slotOf(e)
        b[i] = e
        setCtl(i, (e.hashCode() and 0x7f).toLong())
        size++
        return true
    }

    fun remove(e: Any?): Boolean {
        if (e !in this) return false
        val rest = b.filterIndexed { i, x -> ctl(i) < 128L && x != e }
        b()
        rest.forEach(::add)
        return true
    }

    fun b() {
        a.fill(EMPTY)
        b.fill(null)
        size = 0
    }

    private companion object {
        const val EMPTY = -0x7f7f7f7f7f7f7f80L
    }
}

/** Keys `b` whose values go stale when a snapshot changes them, and channels `d` told after each change; lock `a_4`. */
class e1_2 {
    val a_4 = Any()
    val b = ScatterSlots()
    val d = ScatterSlots()
}

/** A snapshot flow's read state: objects read (`d`, or `b` before the table exists) and channel `f`; lock `a_4`. */
class n2_2(val f: h8.p_2) {
    val a_4 = Any()
    var d: ScatterSlots? = null
    var b: Set<Any?> = emptySet()
}
