package encoders

import jsonencoding.JsonEncoderConfig

/** A JSON data encoder; its [config] holds the encoders it writes with. */
class DataEncoder(val config: JsonEncoderConfig)
