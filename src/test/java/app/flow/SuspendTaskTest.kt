/*
 * Runs numbered cases of SuspendTask, each built with its case number as the last constructor
 * argument and started through invoke or as a coroutine block. Robolectric supplies Android logs,
 * build values, a context and a main looper, so the cases can touch real Android and Compose
 * objects. Most tests block with runBlocking and then check what the case left behind: stored
 * values, message acknowledgements, log lines, a state holder, a scroll position or snackbar text.
 * The scroll test instead advances the paused main looper by hand, because its work runs on the
 * main dispatcher.
 */
package app.flow

import android.content.ContextWrapper
import android.os.Build
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.*
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.test.core.app.ApplicationProvider
import app.device.state.ReadyState
import app.device.state.UnavailableState
import java.time.Duration
import kotlinx.coroutines.*
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.first
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class SuspendTaskTest {
    @Test
    fun case4RunsMigrationsThenCleanUps() = runBlocking {
        val store = g3.c0_2("v1")
        val cleaned = ArrayList<Any?>()
        fun migration(from: String, to: String) = object : g3.DataMigration {
            override suspend fun shouldMigrate(currentData: Any?) = currentData == from
            override suspend fun migrate(currentData: Any?) = to
            override suspend fun cleanUp() { cleaned.add(to) }
        }
        // The migrations are applied in list order to "v1". The first matches and yields "v2". The
        // second expects "v0" and is skipped. The third matches "v2" and yields "v3". The case
        // stores the result through the i_2 wrapper.
        SuspendTask(listOf(migration("v1", "v2"), migration("v0", "x"), migration("v2", "v3")), 4).invoke(g3.i_2 { store.a(it) })
        assertEquals("v3", store.b().first())
        // Only the migrations that ran are cleaned up, in the order they ran, so the skipped "x"
        // migration never appears.
        assertEquals(listOf("v2", "v3"), cleaned)
    }

    @Test
    fun case7DrainsCountedMessagesThroughWriteActor6And5() = runBlocking {
        val store = g3.c0_2(1)
        // The updates start from 1: the first adds 1, the second multiplies by 10 and the third
        // throws "bad". All three are queued, but the counter below starts at 2.
        val updates = listOf<suspend (Any?) -> Any?>({ it as Int + 1 }, { it as Int * 10 }, { error("bad") }).map { g3.e0_2(it) }
        val queue = Channel<Any?>(Channel.UNLIMITED)
        updates.forEach { queue.send(it) }
        val count = datastore.PendingMessageCounter(2)
        // Case 7 drains as many queued messages as the counter allows and hands each one to case 6
        // against the store. The result is 1+1=2, then 2*10=20, and the third message is left in
        // the queue.
        SuspendTask(datastore.MessageActor(this, SuspendTask(store, 6), h8.c_2(queue), count), 7).invoke(null)
        assertEquals(20, updates[1].ack.await())
        assertEquals(20, store.b().first())
        // The counter falls to zero once the two messages are handled, and that is what stops the
        // drain before the failing update.
        assertEquals(0, count.b.get())
        assertFalse(updates[2].ack.isCompleted)
        // The leftover message is run by hand. Its exception must complete its ack with "bad"
        // while the stored value stays 20, so a failing update writes nothing.
        SuspendTask(store, 6).invoke(queue.receive())
        assertEquals("bad", updates[2].ack.getCompletionExceptionOrNull()?.message)
        assertEquals(20, store.b().first())
    }

    @Test
    fun case15StoresSessionIdAnd20CopiesSettings() = runBlocking {
        // The store starts from a value built on a mutable map holding only "ttl" to 5.
        val store = g3.c0_2(k3.b_2(mutableMapOf("ttl" to 5), true))
        SuspendTask(firebase.SessionDataStoreHolder(store), "s1", 15).invoke(null)
        val cache = firebase.SessionSettingsCache(store)
        // Case 15 must write the session id before case 20 copies the store into the cache, or the
        // copy would lack "session_id".
        SuspendTask(cache, 20).invoke(null)
        val stored = store.b().first() as k3.b_2
        assertEquals(mapOf("ttl" to 5, "session_id" to "s1"), cache.configs!!.a())
        // The cache must hold its own map, not the stored one, and the stored value's frozen flag
        // must end up true.
        assertNotSame(stored.a(), cache.configs!!.a())
        assertTrue(stored.frozen)
    }

    @Test
    fun case16SkipsEventsWithoutEnabledSubscribers() = runBlocking {
        val subscribers = firebase.SessionSubscriberRegistry.a.subscribers
        fun subscriber(enabled: Boolean) = object : firebase.SessionSubscriberView { override val isDataCollectionEnabled = enabled }
        // Case 16 runs three times. With no subscribers it logs the first message. With only a
        // disabled subscriber it logs the second. Once an enabled subscriber is present it logs
        // nothing, so exactly two messages are expected, in order.
        SuspendTask(null, 16).invoke(null)
        subscribers["crash"] = subscriber(false)
        SuspendTask(null, 16).invoke(null)
        subscribers["perf"] = subscriber(true)
        SuspendTask(null, 16).invoke(null)
        // Removes the entries added here from the map reached through SessionSubscriberRegistry.a,
        // so they do not linger after this test.
        subscribers.clear()
        assertEquals(
            listOf("Sessions SDK did not have any dependent SDKs register as dependencies. Events will not be sent.",
                "Data Collection is disabled for all subscribers. Skipping this Event"),
            ShadowLog.getLogsForTag("SessionLifecycleClient").map { it.msg })
    }

    @Test
    fun case18LoadsDeviceInfo() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val state = mutableStateOf<Any?>(null)
        // On success the state becomes a ReadyState whose model is the manufacturer and the model
        // joined by one space.
        SuspendTask(context, state, 18).invoke(null)
        assertEquals(Build.MANUFACTURER + " " + Build.MODEL, (state.value as ReadyState).info.model)
        // This wrapper throws SecurityException for every system service lookup, and case 18 must
        // then set the UnavailableState object itself.
        val denied = object : ContextWrapper(context) { override fun getSystemService(name: String): Any = throw SecurityException() }
        SuspendTask(denied, state, 18).invoke(null)
        assertSame(UnavailableState, state.value)
    }

    @Test
    fun case21BringsNodeIntoView() {
        val scroll = ScrollState(0)
        val grab = NodeGrab()
        // The column is 10 dp tall. The spacer takes 40 dp and the grabbed box sits below it, so
        // bringing the box into view must scroll all the way to maxValue.
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            Column(Modifier.size(10.dp).verticalScroll(scroll)) { Spacer(Modifier.size(40.dp)); Box(Modifier.size(10.dp).then(grab)) }
        }
        val looper = shadowOf(Looper.getMainLooper())
        // Lets composition and layout finish, so grab.node is attached before the case uses it.
        looper.idleFor(Duration.ofSeconds(1))
        // Launched on the main dispatcher, so the scroll only advances when the looper is idled
        // next.
        MainScope().launch { SuspendTask(grab.node, uinode.RectOrNodeBoundsProvider(grab.node!!, null), 21).invoke(null) }
        looper.idleFor(Duration.ofSeconds(1))
        assertTrue(scroll.maxValue > 0)
        assertEquals(scroll.maxValue, scroll.value)
    }

    @Test
    fun case24ShowsRemovedCount() = runBlocking {
        val host = SnackbarHostState()
        // Case 24 is used directly as the coroutine block. yield lets it reach showSnackbar before
        // the host is read.
        val job = launch(block = SuspendTask(host, arrayListOf("a", "b"), null, 24))
        yield()
        val shown = host.currentSnackbarData!!
        // The message counts the list: two entries give "Removed 2 timed-out server(s)".
        assertEquals("Removed 2 timed-out server(s)", shown.visuals.message)
        // Dismissing lets showSnackbar return, so the job can finish. Without it, join would wait
        // forever.
        shown.dismiss()
        job.join()
    }
}
