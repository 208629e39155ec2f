package d8

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.runtime.snapshots.Snapshot
import androidx.collection.mutableScatterSetOf
import kotlinx.coroutines.channels.Channel
import org.junit.Assert.*
import org.junit.Test

/** d8.p_2's library cases that need no coroutine, each called as its library caller calls it. */
class P2PlainCasesTest {
    private val a = mutableStateOf(0)
    private val b = mutableStateOf(0)

    /** Registers [observer] as a snapshot apply observer and applies a write to each of [states]. */
    @Suppress("UNCHECKED_CAST")
    private fun applyWrites(observer: p_2, vararg states: androidx.compose.runtime.MutableState<Int>) {
        val handle = Snapshot.registerApplyObserver(observer as (Set<Any>, Snapshot) -> Unit)
        try { Snapshot.withMutableSnapshot { states.forEach { it.value++ } } } finally { handle.dispose() }
    }

    @Test
    fun cases0And1FindNextDelimiter() {
        val chars = p_2(0, charArrayOf(',', ';'))
        assertEquals(1 to 1, chars("a;b,c", 0))
        assertEquals(3 to 1, chars("a;b,c", 2))
        assertNull(chars("a;b,c", 4))
        val strings = p_2(1, listOf("a", "ab"))
        assertEquals(1 to 1, strings("xab", -3))
        assertNull(strings("xab", 2))
        assertNull(p_2(1, emptyList<String>())("xab", 0))
        assertEquals(3 to 2, p_2(1, listOf("bc"))("abcbc", 2))
        assertNull(p_2(1, listOf("bc"))("abcb", 2))
    }

    @Test
    fun case4DropsChangedKeysThenSignalsChannelsOnce() {
        val watched = sessions.coroutine.e1_2()
        watched.b.add(a); watched.b.add(b)
        val channel = Channel<Unit>(Channel.UNLIMITED)
        watched.d.add(channel)
        applyWrites(p_2(4, watched), a)
        assertEquals(setOf(b), watched.b.asSet())
        assertTrue(channel.tryReceive().isSuccess)
        assertTrue(channel.tryReceive().isFailure)
        assertTrue(watched.d.isEmpty())
    }

    @Test
    fun case6SignalsWhenAReadObjectChanged() {
        val channel = Channel<Unit>(Channel.UNLIMITED)
        val reader = sessions.coroutine.n2_2(channel)
        reader.b = a
        applyWrites(p_2(6, reader), b)
        assertTrue(channel.tryReceive().isFailure)
        applyWrites(p_2(6, reader), a, b)
        assertTrue(channel.tryReceive().isSuccess)
        reader.d = mutableScatterSetOf(b)
        applyWrites(p_2(6, reader), a)
        assertTrue(channel.tryReceive().isFailure)
        applyWrites(p_2(6, reader), a, b)
        assertTrue(channel.tryReceive().isSuccess)
        assertTrue(channel.tryReceive().isFailure)
    }

    @Test
    fun case7PassesFirstArgument() {
        val seen = ArrayList<Any?>()
        assertSame(Unit, p_2(7, { x: Any? -> seen.add(x) })("v", Unit))
        assertEquals(listOf("v"), seen)
    }

    @Test
    fun case12SavesListOnlyWhenEveryItemIsSaveable() {
        val scope = s0.b_2(SaveableStateRegistry(null) { it is String })
        fun save(list: List<Any?>) = p_2(12, d2.w_2 { list })(scope, 0)
        assertEquals(arrayListOf("a", null), save(listOf("a", null)))
        assertNull(save(emptyList()))
        assertEquals("item at index 1 can't be saved: 5",
            assertThrows(IllegalArgumentException::class.java) { save(listOf("a", 5)) }.message)
        scope.b = null
        assertEquals(listOf(5), save(listOf(5)))
    }

    @Test
    fun case14AccumulatesChangesAndNotifiesOncePerSwap() {
        val tasks = ArrayList<() -> Unit>()
        val notified = ArrayList<Set<Any?>>()
        val queue = t0.t_2({ tasks += it }, { notified += it })
        val observer = p_2(14, queue)
        applyWrites(observer, a)
        queue.b.set(setOf("set"))
        observer(setOf("x"), Snapshot.current)
        queue.b.set(listOf(setOf("list")))
        observer(setOf("y"), Snapshot.current)
        assertEquals(3, tasks.size)
        tasks.forEach { it() }
        assertEquals(listOf(setOf(a, "set", "x", "list", "y")), notified)
        queue.b.set("other")
        assertThrows(IllegalStateException::class.java) { observer(setOf("z"), Snapshot.current) }
    }
}
