// Stand-in for an Adivery SDK result receiver (obfuscated in the SDK; not served): takes one result.
package callbacks

fun interface ResultReceiver { fun onResult(value: Any?) }
