/*
 * Encodes values as JSON onto one Writer. It copies the given encoder maps into a firebase JSON
 * encoder built once per instance, then encodes each added value.
 */
package jsonencoding

import com.google.firebase.encoders.ObjectEncoder
import com.google.firebase.encoders.ValueEncoder
import com.google.firebase.encoders.json.JsonDataEncoderBuilder
import java.io.Writer

/** Writes objects as JSON to [out] with the given encoders, through firebase's JSON encoder. */
@Suppress("UNCHECKED_CAST")
class JsonWriter(
    val out: Writer,
    objectEncoders: Map<Class<*>, ObjectEncoder<*>>,
    valueEncoders: Map<Class<*>, ValueEncoder<*>>,
    fallbackEncoder: ObjectEncoder<Any>,
    ignoreNullValues: Boolean,
) {
    private val encoder = JsonDataEncoderBuilder().apply {
        // The casts erase the types so each entry fits the builder's generic signature.
        objectEncoders.forEach { (type, e) -> registerEncoder(type as Class<Any>, e as ObjectEncoder<Any>) }
        valueEncoders.forEach { (type, e) -> registerEncoder(type as Class<Any>, e as ValueEncoder<Any>) }
        // The fallback handles classes that have no registered encoder.
        registerFallbackEncoder(fallbackEncoder)
        ignoreNullValues(ignoreNullValues)
    }.build()

    fun add(value: Any) = encoder.encode(value, out)

    /**
     * Only flushes; the Writer stays open.
     */
    fun finish() = out.flush()
}
