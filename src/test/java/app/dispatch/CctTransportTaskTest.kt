/*
 * Tests CctTransportTask, whose integer first argument selects the behaviour a call runs against
 * its second argument. A loopback HttpServer stores the last request's headers and gunzipped body.
 * It answers with a status taken from the first three characters of the path, and gzips the reply
 * when the path ends in "gz". postRequest is driven against this server through a CctBackend. An
 * in-memory SQLite helper seeds the tables that EventStore reads for the metrics-reset and
 * scheduling tests. The remaining tests cover component creation, observer removal, Sentry logging
 * and ad callbacks.
 */
package app.dispatch

import android.content.Context
import android.database.DatabaseUtils.longForQuery
import android.database.sqlite.*
import appcore.AppInstance
import callbacks.ResultReceiver
import cct.CctBackend
import com.adivery.sdk.*
import com.adivery.sdk.networks.adivery.m_2
import com.google.android.datatransport.cct.internal.*
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler
import com.google.firebase.components.*
import com.google.firebase.encoders.EncodingException
import com.google.firebase.encoders.ObjectEncoder
import com.sun.net.httpserver.Headers
import com.sun.net.httpserver.HttpServer
import componentcontainer.ComponentContext
import encoders.DataEncoder
import eventstore.EventStore
import heartbeat.*
import io.sentry.*
import jsonencoding.JsonEncoderConfig
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import scheduler.UploadTask
import monitoring.SentryClientView
import snapshot.SnapshotGlobals
import upload.StoreOwner
import java.io.*
import java.net.*
import java.util.concurrent.Executor
import java.util.zip.*

@RunWith(RobolectricTestRunner::class)
class CctTransportTaskTest {
    // Overwritten by every request the server handles, so each assertion sees only the most recent
    // call.
    private var heads = Headers()
    private var body = ""
    // Bound to loopback on port 0, so the system picks a free port and tests never clash; stop
    // shuts it down after each test.
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        createContext("/") { x ->
            heads = x.requestHeaders
            // The body is always decoded as gzip, so postRequest must compress what it sends or
            // the handler fails.
            body = GZIPInputStream(x.requestBody).reader().readText()
            val path = x.requestURI.path
            // The wait time is sent as the JSON string "42", and the tests expect
            // nextRequestMillis to be 42L, so the client must accept a quoted number.
            var out = """{"nextRequestWaitMillis":"42"}""".toByteArray()
            if (path.endsWith("gz")) {
                x.responseHeaders.add("Content-Encoding", "gzip")
                // Paths ending in gz get the same JSON compressed and marked with
                // Content-Encoding, which makes the client's response-decompression path run.
                out = ByteArrayOutputStream().also { GZIPOutputStream(it).use { g -> g.write(out) } }.toByteArray()
            }
            // Location is sent on every reply, yet the 503 case expects redirectUrl to be null, so
            // only redirect codes may expose it.
            x.responseHeaders.add("Location", "http://x/next")
            // Status comes from the path: "/200gz" gives substring(1, 4) = "200" and "/307" gives
            // 307; the length sent is the exact byte count written next.
            x.sendResponseHeaders(path.substring(1, 4).toInt(), out.size.toLong())
            x.responseBody.use { it.write(out) }
        }
        start()
    }
    // Throws for any value, so a config holding only this fallback cannot encode the batch; that
    // drives the 400 case.
    private val fallback = ObjectEncoder<Any> { _, _ -> throw EncodingException("none") }
    // Registers the generated batched-request encoders on top of the fallback, giving a config
    // that can serialise batch.
    private val config = JsonEncoderConfig(fallback, true).also { AutoBatchedLogRequestEncoder.CONFIG.configure(it) }
    // A single request with fixed times and source 5 keeps the expected request body the same on
    // every run.
    private val batch = BatchedLogRequest.create(listOf(LogRequest.builder().setRequestTimeMs(1).setRequestUptimeMs(2).setSource(5).build()))
    private val ctx = RuntimeEnvironment.getApplication()
    // A null name makes the database in-memory. Contexts a, b and c have priorities 0 to 2, and
    // events point at contexts 1, 3 and 3, so only a and c have pending events.
    private val helper = object : SQLiteOpenHelper(ctx, null, null, 1) {
        override fun onCreate(d: SQLiteDatabase) = listOf(
            "CREATE TABLE log_event_dropped (s)",
            "CREATE TABLE global_log_event_state (last_metrics_upload_ms)",
            "INSERT INTO global_log_event_state VALUES (0)",
            "CREATE TABLE transport_contexts (_id, backend_name, priority, extras)",
            "CREATE TABLE events (context_id)",
            "INSERT INTO transport_contexts VALUES (1,'a',0,NULL),(2,'b',1,NULL),(3,'c',2,NULL)",
            "INSERT INTO events VALUES (1), (3), (3)",
        ).forEach(d::execSQL)

        override fun onUpgrade(d: SQLiteDatabase, o: Int, n: Int) {}
    }
    // The clock lambda always returns 1234, so the metrics-reset timestamp can be asserted
    // exactly.
    private val store = EventStore(helper) { 1234L }

    @After fun stop() = server.stop(0)

    private fun t(kind: Int, target: Any?) = CctTransportTask(kind, target)

    // Posts batch with API key "k" by default; port can be overridden to aim at a port nothing
    // listens on.
    private fun post(path: String, key: String? = "k", c: JsonEncoderConfig = config, port: Int = server.address.port) =
        t(0, CctBackend(DataEncoder(c), 5000)).postRequest(UploadTask(URL("http://${server.address.address.hostAddress}:$port/$path"), batch, key))

    @Test fun postRequestSendsGzipJsonAndMapsResponse() {
        with(post("200gz")) { assertEquals(200, code); assertEquals(42L, nextRequestMillis) }
        // The uploaded body must equal, character for character, what the stock BatchedLogRequest
        // encoder produces for the same batch.
        assertEquals(BatchedLogRequest.createDataEncoder().encode(batch), body)
        mapOf("Content-Encoding" to "gzip", "Content-Type" to "application/json", "Accept-Encoding" to "gzip",
            "X-Goog-Api-Key" to "k", "User-Agent" to "datatransport/3.3.0 android/").forEach { (h, v) -> assertEquals(v, heads.getFirst(h)) }
        // A null key leaves out X-Goog-Api-Key, and the response is still parsed.
        assertEquals(42L, post("200", null).nextRequestMillis)
        assertNull(heads.getFirst("X-Goog-Api-Key"))
        // Each redirect status is returned with its code, and the Location header becomes
        // redirectUrl.
        for (c in listOf(301, 302, 307)) with(post("$c")) { assertEquals(c, code); assertEquals("http://x/next", redirectUrl.toString()) }
        with(post("503")) { assertEquals(503, code); assertNull(redirectUrl) }
    }

    @Test fun postRequestRefusedIs500AndEncodingFailureIs400() {
        // The ServerSocket is closed when use returns, so its port refuses connections;
        // postRequest reports that as code 500 rather than throwing.
        assertEquals(500, post("200", port = ServerSocket(0).use { it.localPort }).code)
        // Encoding with only the throwing fallback fails, and that failure is reported as code
        // 400.
        assertEquals(400, post("200", c = JsonEncoderConfig(fallback, true)).code)
    }

    @Test fun execute2ResetsMetricsInOneTransaction() {
        val db = helper.writableDatabase
        val task = t(15, StoreOwner(store))
        // Inserts one dropped-event row and returns the new row count.
        val drop = { db.execSQL("INSERT INTO log_event_dropped VALUES (1)"); longForQuery(db, "SELECT count(*) FROM log_event_dropped", null) }
        drop()
        // After one drop, kind 15 clears log_event_dropped (the next drop counts 1) and stamps
        // last_metrics_upload_ms with the clock's 1234.
        task.execute2()
        assertEquals(1L, drop())
        assertEquals(1234L, longForQuery(db, "SELECT last_metrics_upload_ms FROM global_log_event_state", null))
        // With the state table gone, execute2 throws and the earlier dropped row is kept (the
        // count goes from 1 to 2), so the clearing does not persist when the call fails.
        db.execSQL("DROP TABLE global_log_event_state")
        assertThrows(SQLiteException::class.java) { task.execute2() }
        assertEquals(2L, drop())
    }

    // Kind 0 with a ComponentContext schedules each transport context that has events. From the
    // seed data that is a and c, each with 1 and false. Any call to the two-argument schedule
    // fails the test.
    @Test fun execute2SchedulesEachActiveContext() {
        val got = ArrayList<String>()
        val scheduler = object : WorkScheduler {
            override fun schedule(c: TransportContext, a: Int) = fail()
            override fun schedule(c: TransportContext, a: Int, f: Boolean) { got += "${c.backendName} $a $f" }
        }
        t(0, ComponentContext(null, store, UploadTask(scheduler))).execute2()
        assertEquals(listOf("a 1 false", "c 1 false"), got.sorted())
    }

    // Kind 17 with an unqualified Executor key builds an InfoController from the runtime's
    // Context, the AppInstance key, the InfoStorage provider and the Executor. Kind 3 returns its
    // target unchanged.
    @Test fun createComponentHeartBeatOrValue() {
        // Runs each task inline on the calling thread, so the executor the controller gets can be
        // compared by identity.
        val exec = Executor { it.run() }
        val app = AppInstance("a", "b")
        val hb = object : InfoStorage {}
        val rt = ComponentRuntime.builder(exec).addComponent(Component.of(ctx, Context::class.java))
            .addComponent(Component.of(app, AppInstance::class.java)).addComponent(Component.of(exec, Executor::class.java))
            .addComponent(Component.of(hb, InfoStorage::class.java)).build()
        with(t(17, Qualified.unqualified(Executor::class.java)).create(rt) as InfoController) {
            assertSame(ctx, context); assertEquals(app.getKey(), persistenceKey); assertSame(hb, storage.get()); assertSame(exec, executor)
        }
        assertEquals("v", t(3, "v").create(rt))
    }

    @Test fun removeSessionDropsFirstEqualInNewList() {
        val saved = SnapshotGlobals.applyObservers
        val o = { _: Any, _: Any -> }
        val p = { _: Any, _: Any -> }
        val old = mutableListOf(o, p, o)
        SnapshotGlobals.applyObservers = old
        // Removes the first element equal to the target and installs a new list. The global
        // becomes [p, o], while the original list still holds all three.
        t(0, o).removeSession()
        assertEquals(listOf(p, o), SnapshotGlobals.applyObservers)
        assertEquals(listOf(o, p, o), old)
        // Restores the global observer list so later tests see their own observers.
        SnapshotGlobals.applyObservers = saved
    }

    // With debug on and a logger writing to System.out, logSessionNull prints exactly one INFO
    // line; stdout is captured and restored in finally.
    @Test fun logSessionNullLogsAtInfo() {
        val out = ByteArrayOutputStream(); val std = System.out
        System.setOut(PrintStream(out))
        val scope = SentryClientView(SentryOptions().apply { isDebug = true; setLogger(SystemOutLogger()) })
        try { CctTransportTask(scope, SentryEvent(), Hint()).logSessionNull() } finally { System.setOut(std) }
        assertEquals("INFO: Session is null on scope.withSession", out.toString().trim())
    }

    @Test fun adCallbacksReachTheirTargetsByKind() {
        val r = r1_2(); val s = n2_2(); val e = e2_2(); val seen = ArrayList<Any?>()
        // Each kind passes the argument to a different target, and the assertions below expect
        // every target to hold only its own value.
        t(1, r).a_5("ad"); t(4, s).a_5("l"); t(5, s).a_5("s"); t(8, e).a_5("re")
        t(3, ResultReceiver { seen += it }).a_5("got")
        val m = m_2("p", object : AdiveryListener() {
            override fun onRewardedAdLoaded(p: String) { seen += "loaded" }
            override fun onRewardedAdShown(p: String) { seen += "shown" }
            override fun onRewardedAdClosed(p: String, r: Boolean) { seen += "closed $r" }
            override fun onError(p: String, why: String) { seen += why }
        })
        // The flag is k == 11, so only the kind 11 call passes true. The test expects loaded,
        // shown and "closed true" in that order, then an error whose reason is the text "false".
        for (k in listOf(9, 10, 11, 0)) t(k, m).a_5(k == 11)
        assertEquals(listOf("ad", "l", "s", "re"), listOf(r.result, s.loaded, s.shown, e.response))
        assertEquals(listOf("got", "loaded", "shown", "closed true", "false"), seen)
        assertEquals("h", t(6, h_2.b_2 { "h" }).get())
        assertEquals("w", t(0, r0_2("w")).get())
        assertEquals("x!", t(2, u1_2 { "$it!" }).a("x"))
        val ads = com.adivery.sdk.networks.adivery.l_2().apply { ads["p"] = "ad" }
        assertEquals("ad", t(7, ads).a("p"))
        val err = Exception()
        // The same exception instance must reach the callback, as assertSame checks.
        t(0, AdiveryCallback { seen += it }).a(err)
        assertSame(err, seen.last())
    }
}
