package core

import app.envelope.EnvelopeHandler
import clientreport.ReportKey
import io.sentry.DataCategory
import io.sentry.ILogger
import io.sentry.JsonObjectSerializer
import io.sentry.JsonObjectWriter
import io.sentry.SentryOptions
import io.sentry.SentryStackTraceFactory
import io.sentry.clientreport.DiscardReason
import java.io.StringWriter
import java.util.concurrent.atomic.AtomicLong
import json.JsonStreamWriter
import util.LazyValue

/**
 * Sentry pieces the shrinker merged: JsonObjectSerializer(maxDepth), the lost-event counters of
 * AtomicClientReportStorage, and SentryStackTraceFactory. Each hands on to Sentry.
 */
class Delegate private constructor(private val maxDepth: Int, private val options: SentryOptions?) {

    constructor(maxDepth: Int) : this(maxDepth, null)

    constructor(options: SentryOptions) : this(0, options)

    /** A counter for every (reason, category) pair, all at zero. */
    val store = LazyValue {
        DiscardReason.values().flatMap { reason ->
            DataCategory.values().map { category -> ReportKey(reason.reason, category.category) to AtomicLong() }
        }.toMap()
    }

    /** Writes [value] as the next JSON value of [writer]'s JSON role. */
    fun serialize(writer: EnvelopeHandler, logger: ILogger, value: Any?) {
        val json = StringWriter()
        JsonObjectSerializer(maxDepth).serialize(JsonObjectWriter(json, maxDepth), logger, value)
        val out = writer.state as JsonStreamWriter
        out.writeDeferredName()
        out.beforeValue()
        out.out.write(json.toString())
    }

    fun getStackFrames(elements: Array<StackTraceElement>, includeSentryFrames: Boolean) =
        SentryStackTraceFactory(options!!).getStackFrames(elements, includeSentryFrames)
}
