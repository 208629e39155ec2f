/*
 * Collects the encoders a JSON data encoder is built with, keyed by exact class.
 */
package jsonencoding

import com.google.firebase.encoders.ObjectEncoder
import com.google.firebase.encoders.ValueEncoder
import com.google.firebase.encoders.config.EncoderConfig

/** The encoders a JSON DataEncoder was built with (the role of firebase's JsonDataEncoderBuilder). */
class JsonEncoderConfig(
    val fallbackEncoder: ObjectEncoder<Any>,
    val ignoreNullValues: Boolean,
) : EncoderConfig<JsonEncoderConfig> {
    /**
     * Registering the same class again replaces the earlier encoder.
     */
    val objectEncoders = HashMap<Class<*>, ObjectEncoder<*>>()
    val valueEncoders = HashMap<Class<*>, ValueEncoder<*>>()

    /**
     * Both overloads return this, so calls can be chained.
     */
    override fun <U> registerEncoder(type: Class<U>, encoder: ObjectEncoder<in U>) = apply { objectEncoders[type] = encoder }

    override fun <U> registerEncoder(type: Class<U>, encoder: ValueEncoder<in U>) = apply { valueEncoders[type] = encoder }
}
