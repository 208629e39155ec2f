package common

/** A bundle entry: kotlin.Pair of key and value. */
typealias KeyValuePair = Pair<String, Any?>
