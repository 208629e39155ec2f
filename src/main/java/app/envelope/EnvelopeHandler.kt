/*
 * Packs several unrelated roles into one object. The two untyped fields, state and helper, get
 * their meaning from whichever constructor ran, and most methods cast them back to the type their
 * role needs. The roles are: writing JSON values through a JsonStreamWriter; restoring, saving and
 * handing out saved state through a StateRegistryCore; and counting discarded envelope items and
 * draining them into a client report on a later envelope. Others map a view's transform chain to
 * the root, dispatch position callbacks to layout nodes in depth order, load bytes lazily,
 * snapshot threads, filter log calls, and pair a stream source with a sink. Calling a method whose
 * role was not set up makes its cast fail.
 */
package app.envelope

import android.os.Bundle
import android.view.View
import androidx.lifecycle.LegacySavedStateHandleOnRecreation
import androidx.lifecycle.Lifecycle.State as o_2
import checks.Failures
import io.sentry.clientreport.ClientReport
import io.sentry.clientreport.DiscardedEvent as DiscardedCount
import clientreport.ReportKey
import collection.ObjectVector
import common.KeyValuePair
import core.Delegate
import discard.DiscardReasons
import geometry.Matrices
import java.io.Writer
import java.lang.ref.Reference
import java.lang.ref.ReferenceQueue
import java.util.Arrays
import java.util.concurrent.Callable
import java.util.concurrent.atomic.AtomicLong
import json.JsonStreamWriter
import modifier.ModifierNode
import platform.BundleFactory
import platform.Bundles
import platform.Dates
import protocol.Errors
import io.sentry.protocol.SentryStackTrace as StackTraceInfo
import io.sentry.protocol.SentryThread as ThreadInfo
import registry.StateRegistryCore
import app.savedstate.SavedClassesProvider
import androidx.savedstate.SavedStateRegistry.SavedStateProvider as StateProvider
import okio.Sink as StreamSink
import okio.Source as StreamSource
import io.sentry.DataCategory as Category
import io.sentry.SentryEnvelopeHeader as EnvelopeHeader
import io.sentry.SentryEnvelopeItem as EnvelopeItem
import io.sentry.SentryItemType as ItemType
import io.sentry.SentryLevel as Level
import io.sentry.ILogger as Logger
import io.sentry.SentryOptions as Options
import transport.Channel
import okio.Sink
import okio.Source
import ui.MatrixMath
import ui.PointMapper
import util.LazyValue
import io.sentry.util.Objects as Preconditions
import app.savedstate.SavedStateRegistryView

class EnvelopeHandler : PointMapper, Channel, Logger, SavedStateRegistryView {

    /**
     * First role slot. It holds a node or reference vector, registry, JSON writer, envelope
     * header, Delegate, options, byte array, scratch float matrix or stream source, depending on
     * the role.
     */
    var state: Any? = null
    /**
     * Second role slot, read together with state. It holds a reference queue, callable, Delegate,
     * item list, options, logger, provider, int location buffer, node cache or stream sink.
     */
    var helper: Any? = null

    /**
     * Type 4 sets up a vector of references plus a queue. Any other type sets up an empty node
     * vector of capacity 16 and leaves helper null, so dispatch allocates its cache on first use.
     */
    constructor(type: Int) {
        when (type) {
            4 -> {
                state = ObjectVector(arrayOfNulls<Reference<*>>(16))
                helper = ReferenceQueue<Any>()
            }
            else -> {
                state = ObjectVector(arrayOfNulls<Node>(16))
            }
        }
    }

    /**
     * Lazy byte role. The callable runs only from getBytes, and only while state is still null.
     */
    constructor(callable: Callable<*>) {
        helper = callable
    }

    /**
     * JSON role. The mode is kept in a Delegate that serializeInto later asks to write items.
     */
    constructor(writer: Writer, mode: Int) {
        state = JsonStreamWriter(writer)
        helper = Delegate(mode)
    }

    /**
     * Registry role. Type 6 also builds a nested handler over the same registry with type 5. Type
     * 5 takes the else branch, so the nested handler stores only the registry.
     */
    constructor(savedStateRegistry: StateRegistryCore, type: Int) {
        when (type) {
            6 -> {
                state = savedStateRegistry
                helper = EnvelopeHandler(savedStateRegistry, 5)
            }
            else -> {
                state = savedStateRegistry
            }
        }
    }

    /**
     * Used by the remaining roles. Examples are a scratch float matrix with an int location buffer
     * for mapRectFromRoot, a recorder Delegate with options, options with a logger, or a source
     * with a sink.
     */
    constructor(first: Any?, second: Any?) {
        state = first
        helper = second
    }

    /**
     * Creates an envelope from its header and items.
     *
     * @param sentryEnvelopeHeader the header.
     * @param sentryEnvelopeItems the items.
     */
    constructor(sentryEnvelopeHeader: EnvelopeHeader?, sentryEnvelopeItems: ArrayList<*>) {
        // Only the header is checked. The item list is stored as given and later read as envelope
        // items by attachClientReport and recordLostEnvelope.
        Preconditions.requireNonNull(sentryEnvelopeHeader, "SentryEnvelopeHeader is required.")
        state = sentryEnvelopeHeader
        helper = sentryEnvelopeItems
    }

    constructor()

    /**
     * Multiplies fArr by each transform from the root down to this view. Recursion applies every
     * ancestor first; then this view's scroll offset is undone, its left/top added, and its own
     * matrix applied. For example, a child at left 10 inside a parent scrolled by 5 gets -5 from
     * the parent and +10 from itself. state is a scratch matrix that is reset before each use.
     */
    fun mapRectFromRoot(view: View, fArr: FloatArray) {
        val viewMembers = state as FloatArray
        val parent = view.parent

        if (parent is View) {
            mapRectFromRoot(parent, fArr)
            Matrices.reset(viewMembers)
            Matrices.translate(
                viewMembers, -view.scrollX.toFloat(), -view.scrollY.toFloat()
            )
            MatrixMath.multiply(fArr, viewMembers)
            Matrices.reset(viewMembers)
            Matrices.translate(
                viewMembers, view.left.toFloat(), view.top.toFloat()
            )
            MatrixMath.multiply(fArr, viewMembers)
        } else {
            // A view whose parent is not a View is treated as the root. Its offset comes from its
            // window location, written into the helper int array, which needs at least two
            // entries.
            val iArr = helper as IntArray

            view.getLocationInWindow(iArr)
            Matrices.reset(viewMembers)
            Matrices.translate(
                viewMembers, -view.scrollX.toFloat(), -view.scrollY.toFloat()
            )
            MatrixMath.multiply(fArr, viewMembers)
            Matrices.reset(viewMembers)
            Matrices.translate(
                viewMembers, iArr[0].toFloat(),
                iArr[1].toFloat()
            )
            MatrixMath.multiply(fArr, viewMembers)
        }

        // The multiply is skipped for an identity matrix, since it would not change fArr.
        val matrix = view.matrix
        if (!matrix.isIdentity) {
            Matrices.setFrom(viewMembers, matrix)
            MatrixMath.multiply(fArr, viewMembers)
        }
    }

    /**
     * Resetting first makes the result depend only on this view's chain and not on what fArr held
     * before.
     */
    override fun mapPointToRoot(view: View, fArr: FloatArray) {
        Matrices.reset(fArr)
        mapRectFromRoot(view, fArr)
    }

    /**
     * Any pending name is written before the value. NaN and infinities are refused unless the
     * writer is lenient, because JSON has no literal for them. beforeValue emits whatever
     * separator the current scope needs.
     */
    fun value(number: Double) {
        val writer = state as JsonStreamWriter
        writer.writeDeferredName()
        if (!writer.lenient && (number.isNaN() || number.isInfinite())) {
            throw IllegalArgumentException("Numeric values must be finite, but was $number")
        }
        writer.beforeValue()
        writer.out.append(number.toString())
    }

    /**
     * A Long is always finite, so this overload skips the check the Double overload makes.
     */
    fun value(number: Long) {
        val writer = state as JsonStreamWriter
        writer.writeDeferredName()
        writer.beforeValue()
        writer.out.write(number.toString())
    }

    /**
     * A null Boolean becomes the JSON null literal through nullValue, which handles any pending
     * name itself.
     */
    fun value(flag: Boolean?) {
        val writer = state as JsonStreamWriter
        if (flag == null) {
            writer.nullValue()
            return
        }
        writer.writeDeferredName()
        writer.beforeValue()
        writer.out.write(if (flag) "true" else "false")
    }

    /**
     * The check runs on the text form, so it catches any Number subclass whose toString yields NaN
     * or an infinity. For example, Double.POSITIVE_INFINITY prints Infinity and is refused unless
     * lenient.
     */
    fun value(number: Number?) {
        val writer = state as JsonStreamWriter
        if (number == null) {
            writer.nullValue()
            return
        }
        writer.writeDeferredName()
        val text = number.toString()
        if (!writer.lenient && (text == "-Infinity" || text == "Infinity" || text == "NaN")) {
            throw IllegalArgumentException("Numeric values must be finite, but was $number")
        }
        writer.beforeValue()
        writer.out.append(text)
    }

    /**
     * The Delegate built from the constructor's mode decides how item is written, using this
     * handler as the writer.
     */
    fun serializeInto(item: Any?, out: Logger) {
        val serializer = helper as Delegate
        serializer.serialize(this, out, item)
    }

    /**
     * Unlike numbers, which are appended as plain text, strings go through writeString.
     */
    fun value(text: String?) {
        val writer = state as JsonStreamWriter
        if (text == null) {
            writer.nullValue()
            return
        }
        writer.writeDeferredName()
        writer.beforeValue()
        writer.writeString(text)
    }

    fun value(flag: Boolean) {
        val writer = state as JsonStreamWriter
        writer.writeDeferredName()
        writer.beforeValue()
        writer.out.write(if (flag) "true" else "false")
    }

    /**
     * Pushes scope code 3 on the writer's stack, doubling the array when it is full. For example,
     * a stack of length 32 holding 32 scopes grows to 64 before the push.
     */
    fun beginObject() {
        val writer = state as JsonStreamWriter
        writer.writeDeferredName()
        writer.beforeValue()
        val size = writer.stackSize
        val stack = writer.stack
        if (size == stack.size) {
            writer.stack = Arrays.copyOf(stack, size * 2)
        }
        // 3 is the scope of an empty object
        writer.stack[writer.stackSize++] = 3
        // '{'
        writer.out.write(123)
    }

    /**
     * Scope 3 matches the code beginObject pushes; closeScope also receives 5 and the closing
     * brace.
     */
    fun endObject() {
        (state as JsonStreamWriter).closeScope(3, 5, '}')
    }

    /**
     * Only one name may be pending until the next value writes it. A stack size of zero means the
     * writer is closed, and a null name fails with a null-pointer error.
     */
    fun name(name: String?) {
        val writer = state as JsonStreamWriter
        if (name != null) {
            if (writer.deferredName != null) {
                throw IllegalStateException()
            }
            if (writer.stackSize != 0) {
                writer.deferredName = name
                return
            }
            Errors.throwIllegalState("JsonWriter is closed.")
            return
        }
        Failures.nullPointer("name == null")
    }

    /**
     * Allowed only while the registry still permits saving. The first call creates the
     * SavedClassesProvider over this handler. Every call checks that
     * LegacySavedStateHandleOnRecreation has a no-argument constructor before adding its class
     * name, so it can be created by reflection when the component is recreated.
     */
    fun enableAutoRecreate() {
        val state = state as StateRegistryCore
        if (state.savingAllowed) {
            if (helper == null) {
                helper = SavedClassesProvider(this)
            }
            try {
                LegacySavedStateHandleOnRecreation::class.java.getDeclaredConstructor()
            } catch (e: NoSuchMethodException) {
                throw IllegalArgumentException(
                    "Class " + LegacySavedStateHandleOnRecreation::class.java.simpleName + " must have " + "default constructor in "
                            + "order to be automatically recreated", e
                )
            }
            (helper as SavedClassesProvider?)?.run {
                savedClassNames.add(LegacySavedStateHandleOnRecreation::class.java.name)
            }
        } else {
            Errors.throwIllegalState("Can not perform this action after onSaveInstanceState")
        }
    }

    /**
     * Each key's bundle can be taken once: it is removed after reading, so a second call gets
     * null. Once the last key is taken, the whole restored state is dropped. Calling this before
     * performRestore has marked the registry restored fails.
     */
    fun consumeRestoredState(key: String?): Bundle? {
        val registry = state as StateRegistryCore
        if (registry.restored) {
            val restored = registry.restoredState ?: return null
            // A missing key yields null, and removing a key that is not present leaves the bundle
            // unchanged.
            val bundle = if (restored.containsKey(key)) Bundles.requireBundle(restored, key) else null
            restored.remove(key)
            if (restored.isEmpty) {
                registry.restoredState = null
            }
            return bundle
        }
        Errors.throwIllegalState("You can 'consumeRestoredStateForKey' only after the corresponding component has moved to the 'CREATED' state")
        return null
    }

    /**
     * Attaches the registry on first use. A restore is accepted only once, and only while the
     * state from owner.f().c is below STARTED. The registry section is read from its fixed key, or
     * left null when the bundle is null or lacks it; the registry is marked restored in both
     * cases.
     */
    fun performRestore(bundle: Bundle?) {
        val registry = state as StateRegistryCore
        val owner = registry.owner
        if (!registry.attached) {
            registry.attach()
        }
        if (owner.f().c.compareTo(o_2.STARTED) < 0) {
            if (!registry.restored) {
                registry.restoredState =
                    if (bundle != null && bundle.containsKey("androidx.lifecycle.BundlableSavedStateRegistry.key"))
                        Bundles.requireBundle(bundle, "androidx.lifecycle.BundlableSavedStateRegistry.key")
                    else null
                registry.restored = true
                return
            }
            Errors.throwIllegalState("SavedStateRegistry was already restored.")
            return
        }
        Failures.illegalState(owner.f().c, "performRestore cannot be called when owner is ")
    }

    /**
     * Starts from any restored entries not yet consumed, so unclaimed state survives another save.
     * Each provider's saveState then overwrites its own key. The combined bundle is written under
     * the fixed key only if it is non-empty.
     */
    fun performSave(outBundle: Bundle) {
        val pool = state as StateRegistryCore
        val of = BundleFactory.bundleOf(*arrayOfNulls<KeyValuePair>(0))
        val record = pool.restoredState
        if (record != null) {
            of.putAll(record)
        }

        // Iterating under the same lock that registerProvider takes keeps registration from
        // changing the map during the loop.
        synchronized(pool.lock) {
            for ((key, value) in pool.providers) {
                of.putBundle(key as String, (value as StateProvider).saveState())
            }
        }

        if (!of.isEmpty) {
            outBundle.putBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", of)
        }
    }

    /**
     * Linear scan under the lock. An entry that holds a null provider counts as missing.
     */
    fun getProvider(key: String?): StateProvider? {
        val registry = state as StateRegistryCore
        synchronized(registry.lock) {
            for ((entryKey, value) in registry.providers) {
                val provider = value as StateProvider?
                if (entryKey == key && provider != null) {
                    return provider
                }
            }
            return null
        }
    }

    /**
     * Keys are unique: registering a key that already exists throws rather than replacing the
     * provider.
     */
    fun registerProvider(key: String, provider: StateProvider) {
        val registry = state as StateRegistryCore
        synchronized(registry.lock) {
            if (registry.providers.containsKey(key)) {
                throw IllegalArgumentException("SavedStateProvider with the given key is already registered")
            }
            registry.providers.put(key, provider)
        }
    }

    /**
     * Every counter is drained with getAndSet(0), so each discard is reported once, and only
     * non-zero counters become entries. With no entries the envelope is returned as is. Otherwise
     * a new envelope is built with the same header, the old items and one client report item. If
     * building fails, the error is logged and the input envelope is returned.
     */
    fun attachClientReport(envelope: EnvelopeHandler): EnvelopeHandler {
        val pool = helper as Options
        val timestamp = Dates.now()
        val recorder = state as Delegate

        val discarded = ArrayList<DiscardedCount>()
        for ((key, value) in (recorder.store as LazyValue).get() as Map<*, *>) {
            // For example, a counter at 3 yields an entry with quantity 3 and is left at 0 for the
            // next report.
            val andSet = (value as AtomicLong).getAndSet(0L)
            if (andSet > 0L) {
                val reportKey = key as ReportKey
                discarded.add(
                    DiscardedCount(reportKey.reason, reportKey.category, andSet)
                )
            }
        }
        val clientReportItem = if (discarded.isEmpty()) null else ClientReport(timestamp, discarded)

        return if (clientReportItem == null) {
            envelope
        } else {
            try {
                pool.logger.log(Level.DEBUG, "Attaching client report to envelope.")

                val sentryEnvelopeItems = ArrayList<EnvelopeItem>()
                // Items are copied into a new list, so the input envelope keeps its own item list
                // unchanged.
                for (item in envelope.helper as ArrayList<*>) {
                    sentryEnvelopeItems.add(item as EnvelopeItem)
                }
                sentryEnvelopeItems.add(
                    EnvelopeItem.fromClientReport(
                        pool.serializer,
                        clientReportItem
                    )
                )
                val sentryEnvelopeHeader = envelope.state as EnvelopeHeader
                EnvelopeHandler(sentryEnvelopeHeader, sentryEnvelopeItems)
            } catch (e: Throwable) {
                pool.logger.log(Level.ERROR, e, "Unable to attach client report to envelope.")
                envelope
            }
        }
    }

    /**
     * Every item is recorded under the same reason. An error inside the loop is logged and stops
     * the remaining items from being counted.
     */
    fun recordLostEnvelope(reason: Int, envelope: EnvelopeHandler?) {
        if (envelope != null) {
            try {
                for (item in envelope.helper as ArrayList<*>) {
                    recordLostEnvelopeItem(reason, item as EnvelopeItem?)
                }
            } catch (e: Throwable) {
                (helper as Options).logger.log(Level.ERROR, e, "Unable to record lost envelope.")
            }
        }
    }

    /**
     * A lost client report has its counts put back into the counters, so they can go out in a
     * later report. Any other item adds 1 to its category. A transaction also adds its span count
     * plus one under span; for example, 4 spans add 5.
     */
    fun recordLostEnvelopeItem(reason: Int, item: EnvelopeItem?) {
        val error = Level.ERROR
        val options = helper as Options
        if (item != null) {
            try {
                val type = item.header.type
                if (ItemType.ClientReport == type) {
                    try {
                        restoreCounts(item.getClientReport(options.serializer))
                    } catch (e: Exception) {
                        options.logger.log(error, "Unable to restore counts from previous client report.")
                    }
                } else {
                    val category = categoryOf(type)
                    if (category == Category.Transaction) {
                        val transaction = item.getTransaction(options.serializer)
                        if (transaction != null) {
                            val spans = transaction.spans
                            // the transaction itself counts as one span
                            increment(DiscardReasons.nameOf(reason), "span", spans.size + 1L)
                        }
                    }
                    increment(DiscardReasons.nameOf(reason), category.category, 1L)
                }
            } catch (e: Throwable) {
                options.logger.log(error, e, "Unable to record lost envelope item.")
            }
        }
    }

    /**
     * Counts one discard in the error category. Failures are only logged.
     */
    fun recordLostEvent(reason: Int) {
        try {
            increment(DiscardReasons.nameOf(reason), "error", 1L)
        } catch (e: Throwable) {
            (helper as Options).logger.log(Level.ERROR, e, "Unable to record lost event.")
        }
    }

    /**
     * Only keys already present in the counter map are counted; an unknown reason and category
     * pair is ignored. AtomicLong lets concurrent callers add without a lock. A null quantity
     * fails at the !!, which the recordLost methods catch and log.
     */
    fun increment(reason: String?, category: String?, quantity: Long?) {
        val key = ReportKey(reason, category)
        val counters = ((state as Delegate).store as LazyValue).get() as Map<*, *>
        val counter = counters[key] as AtomicLong?
        if (counter != null) {
            counter.addAndGet(quantity!!)
        }
    }

    /**
     * Replays each discarded count from an earlier report through increment. A null report does
     * nothing.
     */
    fun restoreCounts(report: ClientReport?) {
        if (report != null) {
            for (item in report.discardedEvents) {
                val count = item as DiscardedCount
                increment(count.reason, count.category, count.quantity)
            }
        }
    }

    /**
     * Sorts the pending nodes by depth, copies them into a reusable cache and clears the vector
     * before dispatching, so nodes queued during callbacks wait for a later pass. helper stays
     * null during the loop. A nested call from a callback therefore allocates its own cache
     * instead of overwriting this one, and the cache is stored back at the end.
     */
    fun dispatch() {
        val nodes = state as ObjectVector<Node>
        val content = nodes.content
        val count = nodes.size
        Arrays.sort(content, 0, count, NodeComparators.byDepth)
        var total = nodes.size
        var cache = helper as Array<Node?>?
        if (cache == null || cache.size < total) {
            cache = arrayOfNulls(maxOf(16, total))
        }
        helper = null
        for (i in 0 until total) {
            cache[i] = nodes.content[i]
        }
        nodes.clear()
        total--
        while (-1 < total) {
            val node = cache[total]!!
            // Slots are visited from last to first. A node whose flag an earlier
            // dispatchPositioned call in this loop already cleared is skipped.
            if (node.needsPositionedDispatch) {
                dispatchPositioned(node)
            }
            // Clearing each slot keeps the reused cache from holding nodes after the pass.
            cache[total] = null
            total--
        }
        helper = cache
    }

    /**
     * The callable's result is cached in state only when it is non-null. A null result means the
     * next call runs the callable again, and an empty array is returned meanwhile. Exceptions from
     * the callable propagate.
     */
    @Throws(Exception::class)
    fun getBytes(): ByteArray {
        if ((state as ByteArray?) == null) {
            state = (helper as Callable<*>).call() as ByteArray?
        }
        val bytes = state as ByteArray?
        if (bytes != null) {
            return bytes
        }
        return ByteArray(0)
    }

    /**
     * Returns null for an empty map. Otherwise the calling thread is added to the caller's map if
     * absent, and one entry is built per thread. A thread counts as current if it is the caller or
     * its id is in currentIds. Stack traces are attached, marked as snapshots, only when options
     * ask for them and the Delegate returns frames.
     */
    fun getThreads(
        threads: MutableMap<Thread, Array<StackTraceElement>>,
        currentIds: ArrayList<Long>?
    ): ArrayList<ThreadInfo>? {
        val thread = Thread.currentThread()
        if (!threads.isEmpty()) {
            val result = ArrayList<ThreadInfo>()
            if (!threads.containsKey(thread)) {
                threads[thread] = thread.stackTrace
            }
            for ((key, value) in threads) {
                val current = key === thread || currentIds != null && currentIds.contains(key.id)
                val info = ThreadInfo()
                info.name = key.name
                info.priority = key.priority
                info.id = key.id
                info.isDaemon = key.isDaemon
                info.state = key.state.name
                info.isCurrent = current
                val frames = (state as Delegate).getStackFrames(value, false)
                if ((helper as Options).isAttachStacktrace && frames != null && !frames.isEmpty()) {
                    val stackTrace = StackTraceInfo(frames)
                    stackTrace.snapshot = true
                    info.stacktrace = stackTrace
                }
                result.add(info)
            }
            return result
        }
        return null
    }

    /**
     * The message is forwarded only when a wrapped logger is set and isEnabled passes; otherwise
     * it is dropped.
     */
    override fun log(level: Level, message: String, vararg args: Any?) {
        val delegate = helper as Logger?
        if (delegate != null && isEnabled(level)) {
            delegate.log(level, message, *args)
        }
    }

    /**
     * Requires debug mode and a level at or above the diagnostic level in enum order. For example,
     * with WARNING as the minimum, ERROR passes and INFO is dropped. A null level never passes.
     */
    override fun isEnabled(level: Level?): Boolean {
        val pool = state as Options
        val minimum = pool.diagnosticLevel
        return level != null && pool.isDebug && level.ordinal >= minimum.ordinal
    }

    override fun log(level: Level, message: String, throwable: Throwable?) {
        val delegate = helper as Logger?
        if (delegate != null && isEnabled(level)) {
            delegate.log(level, message, throwable)
        }
    }

    /**
     * Applies the same filter as the other overloads and keeps the throwable and format arguments.
     */
    override fun log(level: Level, throwable: Throwable?, message: String, vararg args: Any?) {
        val delegate = helper as Logger?
        if (delegate != null && isEnabled(level)) {
            delegate.log(level, throwable, message, *args)
        }
    }

    /**
     * Stream pair role: state holds the source and helper the sink, both set through the
     * two-argument constructor.
     */
    override fun source(): Source {
        return state as StreamSource
    }

    override fun sink(): Sink {
        return helper as StreamSink
    }

    // The registry role seen through SavedStateRegistryView (SavedStateRegistry as the Java code calls it).
    override fun i(key: String?): Bundle? = consumeRestoredState(key)

    /**
     * Forwards to registerProvider, so a duplicate key throws here too.
     */
    override fun y(key: String, provider: StateProvider) = registerProvider(key, provider)

    /**
     * Same precondition as enableAutoRecreate: it fails once saving is no longer allowed.
     */
    override fun A() = enableAutoRecreate()

    companion object {

        // Maps an item type to the data category used to key the discard counters. Types not
        // listed, and null, fall back to Default.
        @JvmStatic
        fun categoryOf(type: ItemType?): Category {
            if (ItemType.Event == type) {
                return Category.Error
            }
            if (ItemType.Session == type) {
                return Category.Session
            }
            if (ItemType.Transaction == type) {
                return Category.Transaction
            }
            if (ItemType.UserFeedback == type) {
                return Category.UserReport
            }
            if (ItemType.Profile == type) {
                return Category.Profile
            }
            if (ItemType.ProfileChunk == type) {
                return Category.ProfileChunk
            }
            if (ItemType.Attachment == type) {
                return Category.Attachment
            }
            if (ItemType.CheckIn == type) {
                return Category.Monitor
            }
            if (ItemType.ReplayVideo == type) {
                return Category.Replay
            }
            return Category.Default
        }

        // Notifies the position-aware nodes (kind bit 0x100) of this node and then walks its children.
        @JvmStatic
        fun dispatchPositioned(node: Node) {
            // Detached nodes and their subtrees are left alone. Callbacks fire only when the node
            // is idle, not pending measure or layout, not deactivated, and placed.
            if (node.attachCount > 0) {
                if (node.layoutDelegate.state == NodeState.Idle && !node.isMeasurePending() &&
                    !node.isLayoutPending() && !node.isDeactivated && node.isPlaced()
                ) {
                    val head = node.nodes.head as ModifierNode
                    // The aggregated child kind set lets the whole chain be skipped when no entry
                    // carries the 0x100 kind.
                    if ((head.childKindSet and 0x100) != 0) {
                        var entry: ModifierNode? = head
                        while (entry != null) {
                            if ((entry.kindSet and 0x100) != 0) {
                                var stackNode: ModifierNode? = entry
                                var stack: ObjectVector<ModifierNode>? = null
                                // Delegating nodes are expanded depth-first. A lone matching
                                // delegate is followed in place, while several matches go on a
                                // stack created only when needed.
                                while (stackNode != null) {
                                    if (stackNode is PositionAwareNode) {
                                        stackNode.onPositioned(NodeUtils.requireCoordinator(stackNode, 256))
                                    } else if ((stackNode.kindSet and 0x100) != 0 && stackNode is DelegatingModifierNode) {
                                        var delegate = stackNode.firstDelegate
                                        var count = 0
                                        while (delegate != null) {
                                            if ((delegate.kindSet and 0x100) != 0) {
                                                // The first match becomes stackNode directly. When a
                                                // second match appears, the first is moved onto the
                                                // stack along with it, so no matching delegate is
                                                // lost.
                                                if (++count == 1) {
                                                    stackNode = delegate
                                                } else {
                                                    if (stack == null) {
                                                        stack = ObjectVector(arrayOfNulls<ModifierNode>(16))
                                                    }
                                                    if (stackNode != null) {
                                                        stack.add(stackNode)
                                                        stackNode = null
                                                    }
                                                    stack.add(delegate)
                                                }
                                            }
                                            delegate = delegate.child
                                        }
                                        // With exactly one match, the loop goes on with that
                                        // delegate without popping.
                                        if (count == 1) {
                                            continue
                                        }
                                    }
                                    // The walk goes on with whatever NodeUtils.pop returns from
                                    // the stack, and this inner loop ends once it yields null.
                                    stackNode = NodeUtils.pop(stack)
                                }
                            }
                            // The chain walk stops as soon as no later entry carries the 0x100
                            // kind.
                            if ((entry.childKindSet and 0x100) == 0) {
                                break
                            }
                            entry = entry.child
                        }
                    }
                }
                // The flag is cleared and the children are visited for any attached node, even
                // when its callbacks were skipped above.
                node.needsPositionedDispatch = false
                val children = node.children()
                val content = children.content
                val size = children.size
                // Recursion clears the flag on every attached descendant, so dispatch skips those
                // nodes if they are also queued.
                for (i in 0 until size) {
                    dispatchPositioned(content[i] as Node)
                }
            }
        }
    }
}
