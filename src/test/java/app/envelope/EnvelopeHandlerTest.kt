/*
 * Tests EnvelopeHandler in its non-Android roles, each built through a different constructor. The
 * roles are a JSON stream writer, a Sentry client-report recorder, a cached byte supplier, a
 * thread-list builder, a level-filtering logger, an okio pipe pair and a positioned-callback
 * dispatcher. A DiffCursor item comparison is also checked. Some tests read or overwrite the
 * handler's state and helper fields to check or force inner state.
 */
package app.envelope

import collection.ObjectVector
import core.Delegate
import io.sentry.*
import io.sentry.clientreport.ClientReport
import io.sentry.clientreport.DiscardReason.*
import io.sentry.clientreport.DiscardedEvent
import io.sentry.protocol.*
import java.io.StringWriter
import java.lang.reflect.Proxy
import java.util.Date
import java.util.concurrent.Callable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import json.JsonStreamWriter
import modifier.ModifierNode
import okio.Pipe
import okio.buffer
import org.junit.Assert.*
import org.junit.Test

class EnvelopeHandlerTest {
    /**
     * Uses Sentry's JsonSerializer so envelopes and client reports can be parsed back and
     * inspected.
     */
    private val options = SentryOptions().apply { setSerializer(JsonSerializer(this)) }

    @Test
    fun json() {
        val out = StringWriter()
        val w = EnvelopeHandler(out, 5)
        w.beginObject()
        w.name("d"); w.value(1.5)
        w.name("l"); w.value(2L)
        w.name("b"); w.value(true)
        w.name("n"); w.value(null as Boolean?)
        w.name("x"); w.value(3 as Number?)
        // Quote, backslash, newline and a control character must all come out escaped exactly as
        // in the expected string.
        w.name("s"); w.value("q\"\\\n\u0001")
        w.name("m"); w.serializeInto(mapOf("k" to listOf(1)), NoOpLogger.getInstance())
        w.endObject()
        assertEquals("""{"d":1.5,"l":2,"b":true,"n":null,"x":3,"s":"q\"\\\n\u0001","m":{"k":[1]}}""", out.toString())
        val v = EnvelopeHandler(StringWriter(), 5)
        v.beginObject()
        // Non-finite doubles are rejected whether passed as a Double or as a Number.
        assertThrows(IllegalArgumentException::class.java) { v.value(Double.NaN) }
        assertThrows(IllegalArgumentException::class.java) { v.value(Double.NEGATIVE_INFINITY as Number?) }
        v.name("a")
        // A name must be followed by a value, so a second name in a row throws.
        assertThrows(IllegalStateException::class.java) { v.name("b") }
        (v.state as JsonStreamWriter).apply { deferredName = null; stackSize = 0 } // as close() leaves it
        // With no open object and no pending name, name() has nowhere to write and throws.
        assertThrows(IllegalStateException::class.java) { v.name("c") }
    }

    /**
     * Builds one envelope item: a header with the payload length, then the payload, each ending in
     * a newline. The length counts characters, which equals bytes for this ASCII JSON.
     */
    private fun item(type: String, json: String) = """{"type":"$type","length":${json.length}}""" + "\n$json\n"

    @Test
    fun clientReports() {
        val ser = options.serializer
        val rec = EnvelopeHandler(Delegate(options), options)
        val header = SentryEnvelopeHeader()
        val empty = EnvelopeHandler(header, arrayListOf<SentryEnvelopeItem>())
        // With nothing recorded, attachClientReport returns the same envelope instance.
        assertSame(empty, rec.attachClientReport(empty))
        val span = """{"start_timestamp":1,"timestamp":2,"trace_id":"${SentryId()}","span_id":"${SpanId()}","op":"o"}"""
        val tx = """{"type":"transaction","start_timestamp":1,"timestamp":2,"spans":[$span,$span],"transaction_info":{"source":"custom"}}"""
        // Parses a check_in and a transaction with two spans to serve as the items of a lost
        // envelope.
        val lost = ser.deserializeEnvelope(("{}\n" + item("check_in", "{}") + item("transaction", tx)).byteInputStream())!!.items
        rec.recordLostEvent(SAMPLE_RATE.ordinal)
        // Losing this envelope counts one monitor, one transaction and three spans, one more than
        // the two spans the transaction lists.
        rec.recordLostEnvelope(NETWORK_ERROR.ordinal, EnvelopeHandler(header, ArrayList(lost.toList())))
        val report = SentryEnvelopeItem.fromClientReport(ser, ClientReport(Date(), listOf(DiscardedEvent("before_send", "error", 2))))
        // A lost client-report item adds its own discarded counts, which is why before_send/error
        // 2 shows up in the totals.
        rec.recordLostEnvelopeItem(QUEUE_OVERFLOW.ordinal, report)
        // The recorded losses arrive as one new client-report item, and the original header is
        // reused.
        val sent = rec.attachClientReport(empty)
        val items = sent.helper as List<*>
        assertEquals(1, items.size)
        val counts = (items[0] as SentryEnvelopeItem).getClientReport(ser)!!.discardedEvents
            .associate { "${it.reason}/${it.category}" to it.quantity }
        assertEquals(mapOf("sample_rate/error" to 1L, "network_error/monitor" to 1L, "network_error/transaction" to 1L,
            "network_error/span" to 3L, "before_send/error" to 2L), counts)
        assertSame(header, sent.state)
        // Attaching empties the counts, so a second call returns the envelope unchanged.
        assertSame(empty, rec.attachClientReport(empty))
        val types = "Event Session Transaction UserFeedback Profile ProfileChunk Attachment CheckIn ReplayVideo ClientReport"
        // Maps each item type to its data category; ClientReport maps to default.
        assertEquals("error session transaction user_report profile profile_chunk attachment monitor replay default",
            types.split(" ").joinToString(" ") { EnvelopeHandler.categoryOf(SentryItemType.valueOf(it)).category })
    }

    @Test
    fun bytesThreadsLoggerPipe() {
        var calls = 0
        var result: ByteArray? = null
        // The result is cached only once it is non-null. Two calls while it is null give empty
        // arrays and run the callable twice. The third call stores [1], so later changes are
        // ignored and calls stays 3.
        val lazy = EnvelopeHandler(Callable { calls++; result })
        assertEquals(0, lazy.getBytes().size + lazy.getBytes().size)
        result = byteArrayOf(1)
        lazy.getBytes()
        result = byteArrayOf(2)
        assertArrayEquals(byteArrayOf(1), lazy.getBytes())
        assertEquals(3, calls)

        val other = Thread()
        val map = mutableMapOf(other to arrayOf(StackTraceElement("a.B", "m", "B.kt", 1)))
        val threads = EnvelopeHandler(Delegate(options), options)
        options.isAttachStacktrace = true
        // With attachStacktrace on, a thread whose id is in the list is marked current, the
        // calling thread is added last as current, and frames come from the map.
        val all = threads.getThreads(map, arrayListOf(other.id))!!
        assertEquals(listOf(true, true), all.map { it.isCurrent })
        assertEquals(Thread.currentThread().id, all[1].id)
        assertEquals("m", all[0].stacktrace!!.frames!![0].function)
        options.isAttachStacktrace = false
        // With the flag off, stack traces are left out and only the calling thread is current. An
        // empty map yields null rather than a list holding only the caller.
        val plain = threads.getThreads(map, null)!!
        assertEquals(listOf(false, true), plain.map { it.isCurrent })
        assertNull(plain[0].stacktrace)
        assertNull(threads.getThreads(mutableMapOf(), null))

        val seen = mutableListOf<String>()
        // Records the first String argument of every call that reaches the sink, so the list shows
        // which messages got through.
        val sink = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ILogger::class.java)) { _, _, a ->
            seen += a.filterIsInstance<String>()[0]; true
        } as ILogger
        // Debug on with a WARNING level: INFO is dropped while WARNING and above pass, across
        // three overloads. Turning debug off drops even FATAL.
        val log = EnvelopeHandler(SentryOptions().apply { isDebug = true; setDiagnosticLevel(SentryLevel.WARNING) }, sink)
        log.log(SentryLevel.INFO, "a")
        log.log(SentryLevel.WARNING, "b")
        log.log(SentryLevel.ERROR, "c", null as Throwable?)
        log.log(SentryLevel.FATAL, null as Throwable?, "d")
        ((log.state) as SentryOptions).isDebug = false
        log.log(SentryLevel.FATAL, "e")
        assertEquals(listOf("b", "c", "d"), seen)

        val pipe = Pipe(8)
        // Gets an 8-byte okio Pipe's source and sink, so bytes written through sink() are read
        // back from source().
        val ends = EnvelopeHandler(pipe.source, pipe.sink)
        ends.sink().buffer().apply { writeUtf8("hi"); close() }
        assertEquals("hi", ends.source().buffer().readUtf8())
    }

    private class E : Modifier.Element
    private class F : Modifier.Element

    @Test
    fun sameItem() {
        val e = E()
        // Old items [F, e, e] are read from offset 1, so old index 0 is e. It matches new indices
        // 0 and 1 (also e), but not new 2, a different E instance.
        val diff = DiffCursor(NodeChain(), null, ObjectVector(arrayOf<Any?>(F(), e, e)), 1, ObjectVector(arrayOf<Any?>(e, e, E(), F())), false)
        assertTrue(diff.areItemsEqual(0, 0))
        assertTrue(diff.areItemsEqual(0, 1))
        assertFalse(diff.areItemsEqual(1, 2))
    }

    private val coords = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(LayoutCoordinates::class.java)) { _, _, _ -> null } as LayoutCoordinates
    private val got = mutableListOf<Any>()

    /**
     * Checks that it receives the shared coords and logs its tag. coordinator and childKindSet are
     * set so that dispatch reaches it through the 0x100 kind.
     */
    private open inner class Aware(val tag: String) : ModifierNode(0x100), PositionAwareNode {
        override fun onPositioned(coordinates: LayoutCoordinates) { assertSame(coords, coordinates); got += tag }
        init { coordinator = coords; childKindSet = 0x100 }
    }

    /**
     * Builds an attached, placed node at the given depth, flagged for dispatch. The mods are
     * chained after a head whose childKindSet advertises 0x100.
     */
    private fun node(depth: Int, vararg mods: ModifierNode) = Node(depth).apply {
        attachCount = 1; placed = true; needsPositionedDispatch = true
        nodes.head = ModifierNode(0).also { it.childKindSet = 0x100; it.child = mods[0] }
        for (i in 1 until mods.size) mods[i - 1].child = mods[i]
    }

    @Test
    fun dispatch() {
        val d = EnvelopeHandler(0)
        val queue = d.state as ObjectVector<Node>
        val late = node(0, Aware("late"))
        val leaf = node(3, Aware("leaf"))
        // An unplaced node gets no callback but still has its flag cleared; leaf, its child, is
        // queued on its own and is still called.
        val skipped = node(1, Aware("skipped")).apply { placed = false; children().add(leaf) }
        val group = DelegatingModifierNode(0x100).apply {
            childKindSet = 0x100
            firstDelegate = Aware("d1").apply { child = Aware("d2") }
        }
        // The delegating node's delegates d1 then d2 are reached as d2 then d1.
        val root = node(0, Aware("root"), group)
        val mid = node(2, object : Aware("mid") {
            override fun onPositioned(coordinates: LayoutCoordinates) { super.onPositioned(coordinates); queue.add(late) }
        })
        // The order seen, root, leaf, then mid, is the reverse of the order queued here; skipped
        // gives no tag.
        for (n in listOf(mid, leaf, skipped, root)) queue.add(n)
        d.dispatch()
        assertEquals(listOf("root", "d2", "d1", "leaf", "mid"), got)
        assertFalse(skipped.needsPositionedDispatch)
        // The node queued from inside a callback is left for the next dispatch instead of running
        // in this one.
        assertEquals(1, queue.size)
        d.dispatch()
        assertEquals("late", got.last())
    }
}
