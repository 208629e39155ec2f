/*
 * Routes calls from several callback and factory interfaces through one class. The `kind` value,
 * fixed at construction, picks the branch each method takes against the stored `target`. An
 * instance only makes sense for the method whose `when` lists its kind; the other methods fall to
 * their default branch and cast `target` to an unrelated type. postRequest is the heaviest path:
 * it gzips a JSON-encoded batch, posts it, and turns the status, redirect location and server wait
 * hint into a BackendResponse.
 */
package app.dispatch

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.util.Log
import appcore.AppInstance
import backend.BackendResponse
import callbacks.ResultReceiver
import cct.CctBackend
import com.adivery.sdk.AdiveryCallback
import com.adivery.sdk.G0
import com.adivery.sdk.K
import com.adivery.sdk.N0
import com.adivery.sdk.S0
import com.adivery.sdk.W
import com.adivery.sdk.e2_2
import com.adivery.sdk.k_2
import com.adivery.sdk.l0_2
import com.adivery.sdk.l_2
import com.adivery.sdk.n2_2
import com.adivery.sdk.networks.adivery.AdiveryAdapter
import com.adivery.sdk.r0_2
import com.adivery.sdk.r1_2
import com.adivery.sdk.u1_2
import componentcontainer.ComponentContext
import components.ComponentFactory
import components.QualifiedKey
import encoders.DataEncoder
import encoders.InfoPublisher
import eventstore.EventStore
import functions.QueryFunction
import heartbeat.InfoController
import heartbeat.InfoStorage
import jsonencoding.JsonEncoderConfig
import jsonencoding.JsonWriter
import logging.Logging
import monitoring.ScopeCallback
import scheduler.UploadTask
import monitoring.SentryClientView
import snapshot.SnapshotGlobals
import synchronization.CriticalSection
import upload.StoreOwner
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.ArrayList
import java.util.concurrent.Executor
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import com.google.firebase.encoders.EncodingException
import com.google.android.datatransport.cct.internal.BatchedLogRequest
import com.google.android.datatransport.cct.internal.LogResponse
import io.sentry.SentryOptions
import io.sentry.SentryLevel
import io.sentry.SentryEvent
import io.sentry.Hint
import com.google.android.datatransport.runtime.TransportContext

// Shared callback object; `kind` selects which behaviour applies to `target`.
public class CctTransportTask : W, l0_2, S0, CriticalSection, ComponentFactory, ScopeCallback {
  /**
   * Fixed for the instance's lifetime; every override switches on it, so it must match the method
   * the caller will invoke.
   */
  public val kind: Int

  public val target: Any?

  public constructor(holder: SentryClientView, hub: SentryEvent, session: Hint) {
    kind = 20
    target = holder
  }

  public constructor(kind: Int, target: Any?) {
    this.kind = kind
    this.target = target
  }

  /**
   * Any kind without its own branch, such as 0, 2 or 6, reaches the last branch and casts `target`
   * to m_2. A kind meant for another method therefore fails here with ClassCastException rather
   * than doing nothing.
   */
  public override fun a_5(value: Any?) {
    when(kind) {
      1 -> G0.b.b(target as r1_2, value)
      3 -> N0.a(target as ResultReceiver, value)
      4 -> k_2.b.b(target as n2_2, value)
      5 -> l_2.a.n(target as n2_2, value)
      8 -> AdiveryAdapter.b.a(target as e2_2, value)
      9 -> AdiveryAdapter.c.c(target as com.adivery.sdk.networks.adivery.m_2, value)
      10 -> AdiveryAdapter.d.c(target as com.adivery.sdk.networks.adivery.m_2, value)
      11 -> AdiveryAdapter.e.a(target as com.adivery.sdk.networks.adivery.m_2, value)
      else -> AdiveryAdapter.f.c(target as com.adivery.sdk.networks.adivery.m_2, value)
    }
  }

  public override fun execute2(): Any? {
    when(kind) {
      // Kind 15 empties log_event_dropped and sets last_metrics_upload_ms to the store clock's
      // current time inside one transaction. If either statement throws, setTransactionSuccessful
      // is skipped and endTransaction rolls back both changes.
      15 -> {
        val store: EventStore = (target as StoreOwner).store as EventStore
        val database: SQLiteDatabase = store.getDatabase()
        database.beginTransaction()
        try {
          database.compileStatement("DELETE FROM log_event_dropped").execute()
          database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.clock.getTime()).execute()
          database.setTransactionSuccessful()
        }
        finally {
          database.endTransaction()
        }
        return null
      }
      else -> {
        // Any other kind treats `target` as the container and schedules an upload for every
        // TransportContext the store returns for QueryFunction(27), passing 1 and false to each
        // schedule call; an empty result schedules nothing.
        val container: ComponentContext = target as ComponentContext
        for (eventContext: TransportContext in (container.store as EventStore).query(QueryFunction(27)) as Iterable<TransportContext>) {
          (container.scheduler as UploadTask).schedule(eventContext, 1, false)
        }
        return null
      }
    }
  }

  /**
   * Converts connection and encoding failures into status codes instead of throwing: an
   * unreachable or unknown host gives 500 and an encoding or write error gives 400. A 301, 302 or
   * 307 gives the status plus the Location URL, any other non-200 status gives just the status,
   * and 200 gives the nextRequestWaitMillis parsed from the body. All results except a parsed 200
   * carry a wait of 0.
   */
  @Throws(IOException::class)
  public fun postRequest(request: UploadTask): BackendResponse {
    val backend: CctBackend = target as CctBackend
    val url: URL = request.url as URL
    val tag: String = Logging.getTag("CctTransportBackend")
    if (Log.isLoggable(tag, 4)) {
      Log.i(tag, String.format("Making request to: %s", url))
    }
    val connection: HttpURLConnection = (url.openConnection() as HttpURLConnection)
    // The connect timeout is a fixed 30000 ms (30 s), while the read timeout comes from the
    // backend instance.
    connection.setConnectTimeout(30000)
    connection.setReadTimeout(backend.readTimeout)
    connection.setDoOutput(true)
    // Redirects are not followed automatically; they are handed back to the caller with the
    // Location header, as in the branch below.
    connection.setInstanceFollowRedirects(false)
    connection.setRequestMethod("POST")
    connection.setRequestProperty("User-Agent", "datatransport/3.3.0 android/")
    connection.setRequestProperty("Content-Encoding", "gzip")
    connection.setRequestProperty("Content-Type", "application/json")
    connection.setRequestProperty("Accept-Encoding", "gzip")
    val apiKey: String? = (request.apiKey as String?)
    if (apiKey != null) {
      connection.setRequestProperty("X-Goog-Api-Key", apiKey)
    }
    // Only opening and writing the request body maps failures to 500/400; reading the response may throw.
    try {
      // The nested `use` blocks close the gzip stream, which writes its trailer, before
      // responseCode is read below. Reading the status is what completes the exchange, so the body
      // must be whole by then.
      connection.outputStream.use { output ->
        GZIPOutputStream(output).use { stream ->
          val encoder: DataEncoder = backend.encoder
          val body: BatchedLogRequest = request.payload as BatchedLogRequest
          val streamWriter: OutputStreamWriter = OutputStreamWriter(stream)
          val bufferedWriter: BufferedWriter = BufferedWriter(streamWriter)
          val config: JsonEncoderConfig = (encoder.config) as JsonEncoderConfig
          val jsonWriter: JsonWriter = JsonWriter(bufferedWriter, config.objectEncoders, config.valueEncoders, config.fallbackEncoder, config.ignoreNullValues)
          jsonWriter.add(body)
          jsonWriter.finish()
          // Only the gzip stream is closed by `use`, not the BufferedWriter, so this flush is what
          // moves buffered characters into it; without the flush they would be lost.
          jsonWriter.out.flush()
        }
      }
    }
    catch (e: ConnectException) {
      Logging.error("CctTransportBackend", "Couldn't open connection, returning with 500", e)
      return BackendResponse(500, null, 0L)
    }
    catch (e: UnknownHostException) {
      Logging.error("CctTransportBackend", "Couldn't open connection, returning with 500", e)
      return BackendResponse(500, null, 0L)
    }
    catch (e: EncodingException) {
      Logging.error("CctTransportBackend", "Couldn't encode request, returning with 400", e)
      return BackendResponse(400, null, 0L)
    }
    catch (e: IOException) {
      Logging.error("CctTransportBackend", "Couldn't encode request, returning with 400", e)
      return BackendResponse(400, null, 0L)
    }
    val responseCode: Int = connection.responseCode
    val statusTag: String = Logging.getTag("CctTransportBackend")
    if (Log.isLoggable(statusTag, 4)) {
      Log.i(statusTag, String.format("Status Code: %d", responseCode))
    }
    Logging.debug("CctTransportBackend", "Content-Type: %s", connection.getHeaderField("Content-Type"))
    Logging.debug("CctTransportBackend", "Content-Encoding: %s", connection.getHeaderField("Content-Encoding"))
    // Example: a 307 returns (307, the URL from its Location header, 0).
    if ((((responseCode == 302) || (responseCode == 301)) || (responseCode == 307))) {
      val location: String? = connection.getHeaderField("Location")
      return BackendResponse(responseCode, URL(location), 0L)
    }
    if (responseCode != 200) {
      return BackendResponse(responseCode, null, 0L)
    }
    return connection.inputStream.use { input ->
      var responseStream: InputStream = input
      // The body is decompressed only when the server labels it gzip; a plain body is read as is.
      if ("gzip" == connection.getHeaderField("Content-Encoding")) {
        responseStream = GZIPInputStream(responseStream)
      }
      responseStream.use { stream ->
        val reader: InputStreamReader = InputStreamReader(stream)
        val nextRequestWaitMillis: Long = LogResponse.fromJson(BufferedReader(reader)).nextRequestWaitMillis
        BackendResponse(responseCode, null, nextRequestWaitMillis)
      }
    }
  }

  /**
   * Replaces SnapshotGlobals.applyObservers with a new list instead of editing the old one, so any
   * holder of the previous list sees it unchanged. Example: [a, b, a] with target a becomes [b,
   * a]. If no entry equals the target, the result is an equal copy.
   */
  public fun removeSession() {
    val observer: Function2<*, *, *> = target as Function2<*, *, *>
    synchronized(SnapshotGlobals.lock) {
      val observers: Iterable<*> = SnapshotGlobals.applyObservers as Iterable<*>
      val remaining: MutableList<Any?> = ArrayList<Any?>()
      // Drops only the first entry equal to the observer.
      var removed: Boolean = false
      for (item: Any? in observers) {
        var keep: Boolean = true
        if (!removed && (item == observer)) {
          removed = true
          keep = false
        }
        if (keep) {
          remaining.add(item)
        }
      }
      SnapshotGlobals.applyObservers = remaining
    }
  }

  /**
   * Kind 17 builds an InfoController from the container's Context, the AppInstance key (possibly
   * null), an InfoStorage provider, a deferred InfoPublisher provider and the Executor registered
   * under the qualified key held in `target`. Any other kind returns `target` itself, so every
   * request gets the same instance.
   */
  public override fun createComponent(container: ComponentContext): Any? {
    when(kind) {
      17 -> {
        val key: QualifiedKey = target as QualifiedKey
        val context: Context = container.get(Context::class.java) as Context
        val app: AppInstance = container.get(AppInstance::class.java) as AppInstance
        val appKey: String? = app.getKey()
        return InfoController(context, appKey, container.provider(InfoStorage::class.java), container.deferredProvider(InfoPublisher::class.java), container.getQualified(key) as Executor)
      }
      else -> return target
    }
  }

  public override fun get(): Any? {
    when(kind) {
      6 -> return AdiveryAdapter.a(target as com.adivery.sdk.h_2.b_2)
      else -> return r0_2.a(target as r0_2)
    }
  }

  /**
   * Kinds 2 and 7 pass `value` along with `target`. Every other kind requires `value` to be a
   * Throwable and `target` an AdiveryCallback, or the casts throw.
   */
  public override fun a(value: Any?): Any? {
    when(kind) {
      2 -> return K.a(target as u1_2, value)
      7 -> return AdiveryAdapter.a(target as com.adivery.sdk.networks.adivery.l_2, value)
      else -> return com.adivery.sdk.networks.adivery.a_2.a_3.a(target as AdiveryCallback, value as Throwable)
    }
  }

  public override fun logSessionNull() {
    // target must be the SentryClientView given to the session constructor.
    val options: SentryOptions = (target as SentryClientView).options as SentryOptions
    options.logger.log(SentryLevel.INFO, "Session is null on scope.withSession")
  }
}
