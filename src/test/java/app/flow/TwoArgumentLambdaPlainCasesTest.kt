/*
 * Calls TwoArgumentLambda cases that run without coroutines: delimiter search, snapshot apply
 * observers, passing on an argument and saving a list. Observer cases receive either real apply
 * notifications from applyWrites, which writes a and b inside a mutable snapshot, or direct calls
 * made with a hand-built changed set. Each test then checks the receiver's fields or channels.
 */
package app.flow

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.runtime.snapshots.Snapshot
import androidx.collection.mutableScatterSetOf
import kotlinx.coroutines.channels.Channel
import org.junit.Assert.*
import org.junit.Test

/** TwoArgumentLambda's library cases that need no coroutine, each called as its library caller calls it. */
class TwoArgumentLambdaPlainCasesTest {
    /**
     * JUnit builds a new instance for each test, so a and b start at 0 every time.
     */
    private val a = mutableStateOf(0)
    private val b = mutableStateOf(0)

    /** Registers [observer] as a snapshot apply observer and applies a write to each of [states]. */
    @Suppress("UNCHECKED_CAST")
    private fun applyWrites(observer: TwoArgumentLambda, vararg states: androidx.compose.runtime.MutableState<Int>) {
        // The handle is disposed in finally, so the observer never stays registered into later
        // tests.
        val handle = Snapshot.registerApplyObserver(observer as (Set<Any>, Snapshot) -> Unit)
        try { Snapshot.withMutableSnapshot { states.forEach { it.value++ } } } finally { handle.dispose() }
    }

    @Test
    fun cases0And1FindNextDelimiter() {
        // Case 0 searches from the given index for any listed char and returns index to length. In
        // "a;b,c" it finds ';' at 1 from 0, ',' at 3 from 2, and nothing from 4.
        val chars = TwoArgumentLambda(0, charArrayOf(',', ';'))
        assertEquals(1 to 1, chars("a;b,c", 0))
        assertEquals(3 to 1, chars("a;b,c", 2))
        assertNull(chars("a;b,c", 4))
        val strings = TwoArgumentLambda(1, listOf("a", "ab"))
        // With list strings, a negative start still finds "a" at 1 with length 1, even though "ab"
        // also matches there.
        assertEquals(1 to 1, strings("xab", -3))
        assertNull(strings("xab", 2))
        assertNull(TwoArgumentLambda(1, emptyList<String>())("xab", 0))
        // From index 2 in "abcbc", "bc" is found at 3 with length 2. "abcb" has no full match.
        assertEquals(3 to 2, TwoArgumentLambda(1, listOf("bc"))("abcbc", 2))
        assertNull(TwoArgumentLambda(1, listOf("bc"))("abcb", 2))
    }

    @Test
    fun case4DropsChangedKeysThenSignalsChannelsOnce() {
        val watched = snapshot.WatchedStateChannels()
        watched.b.add(a); watched.b.add(b)
        val channel = Channel<Unit>(Channel.UNLIMITED)
        watched.d.add(channel)
        // Writing a removes a from watched.b and keeps b. It signals the channel exactly once and
        // empties watched.d.
        applyWrites(TwoArgumentLambda(4, watched), a)
        assertEquals(setOf(b), watched.b.asSet())
        assertTrue(channel.tryReceive().isSuccess)
        assertTrue(channel.tryReceive().isFailure)
        assertTrue(watched.d.isEmpty())
    }

    @Test
    fun case6SignalsWhenAReadObjectChanged() {
        val channel = Channel<Unit>(Channel.UNLIMITED)
        val reader = snapshot.ReadStateChannel(channel)
        // The reader watches a. A write to b alone sends nothing, and a write to a and b sends one
        // signal.
        reader.b = a
        applyWrites(TwoArgumentLambda(6, reader), b)
        assertTrue(channel.tryReceive().isFailure)
        applyWrites(TwoArgumentLambda(6, reader), a, b)
        assertTrue(channel.tryReceive().isSuccess)
        // Once d holds b, a write to a alone no longer signals. Writing both still signals, and
        // only once.
        reader.d = mutableScatterSetOf(b)
        applyWrites(TwoArgumentLambda(6, reader), a)
        assertTrue(channel.tryReceive().isFailure)
        applyWrites(TwoArgumentLambda(6, reader), a, b)
        assertTrue(channel.tryReceive().isSuccess)
        assertTrue(channel.tryReceive().isFailure)
    }

    @Test
    fun case7PassesFirstArgument() {
        val seen = ArrayList<Any?>()
        // Case 7 calls the function with the first argument only and returns Unit.
        assertSame(Unit, TwoArgumentLambda(7, { x: Any? -> seen.add(x) })("v", Unit))
        assertEquals(listOf("v"), seen)
    }

    @Test
    fun case12SavesListOnlyWhenEveryItemIsSaveable() {
        // The registry treats only Strings as saveable.
        val scope = runtime.SaveableHolderScope(SaveableStateRegistry(null) { it is String })
        fun save(list: List<Any?>) = TwoArgumentLambda(12, runtime.SaveAsList { list })(scope, 0)
        // A list of saveable items comes back as an ArrayList. null counts as saveable here, and
        // an empty list gives null.
        assertEquals(arrayListOf("a", null), save(listOf("a", null)))
        assertNull(save(emptyList()))
        assertEquals("item at index 1 can't be saved: 5",
            assertThrows(IllegalArgumentException::class.java) { save(listOf("a", 5)) }.message)
        // With scope.b null, no item is checked and the list is returned as it is.
        scope.b = null
        assertEquals(listOf(5), save(listOf(5)))
    }

    @Test
    fun case14AccumulatesChangesAndNotifiesOncePerSwap() {
        val tasks = ArrayList<() -> Unit>()
        val notified = ArrayList<Set<Any?>>()
        // Scheduled tasks and notified sets are collected, so the test can run the tasks later and
        // see what was reported.
        val queue = snapshot.SnapshotStateObserverQueue({ tasks += it }, { notified += it })
        val observer = TwoArgumentLambda(14, queue)
        applyWrites(observer, a)
        queue.b.set(setOf("set"))
        // queue.b may hold a set or a list of sets. Each call merges the new changes with it, and
        // each call schedules one task.
        observer(setOf("x"), Snapshot.current)
        queue.b.set(listOf(setOf("list")))
        observer(setOf("y"), Snapshot.current)
        assertEquals(3, tasks.size)
        tasks.forEach { it() }
        // Running all three tasks gives one notification holding every change: a, "set", "x",
        // "list" and "y".
        assertEquals(listOf(setOf(a, "set", "x", "list", "y")), notified)
        queue.b.set("other")
        // A String in queue.b is neither form, so the next change throws IllegalStateException.
        assertThrows(IllegalStateException::class.java) { observer(setOf("z"), Snapshot.current) }
    }
}
