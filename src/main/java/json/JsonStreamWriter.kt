/*
 * Tracks nesting for writing JSON to a Writer. A stack of scope codes starts at empty document. To
 * write an object member, a caller sets deferredName; the value write then calls
 * writeDeferredName, which adds the comma and the name, and beforeValue, which adds the colon.
 * closeScope pops a scope and writes its bracket.
 */
package json

import java.io.Writer

/**
 * The state of Sentry's vendored gson JsonWriter that EnvelopeHandler's JSON role drives (those
 * members are private there). Scopes: 3 empty object, 4 dangling name, 5 object, 6 empty document,
 * 7 document; no indent, nulls are written.
 */
class JsonStreamWriter(val out: Writer) {

    var lenient = false
    /**
     * Slot 0 holds 6, so the first top-level value turns it to 7.
     */
    var stack = IntArray(32).also { it[0] = 6 }
    var stackSize = 1
    var deferredName: String? = null

    private fun peek(): Int {
        // A size of 0 means the outermost scope was popped, so every later write fails here.
        check(stackSize != 0) { "JsonWriter is closed." }
        return stack[stackSize - 1]
    }

    fun writeDeferredName() {
        val name = deferredName ?: return
        val context = peek()
        // A nonempty object gets a comma and an empty object none; any other scope is an error.
        if (context == 5) out.write(','.code) else check(context == 3) { "Nesting problem." }
        stack[stackSize - 1] = 4
        writeString(name)
        deferredName = null
    }

    fun beforeValue() {
        when (peek()) {
            7 -> {
                // A second top-level value is allowed only when lenient.
                check(lenient) { "JSON must have only one top-level value." }
                stack[stackSize - 1] = 7
            }
            6 -> stack[stackSize - 1] = 7
            // After a name comes the colon, and the state moves to 5 so the next name is preceded
            // by a comma.
            4 -> {
                out.write(':'.code)
                stack[stackSize - 1] = 5
            }
            else -> throw IllegalStateException("Nesting problem.")
        }
    }

    fun nullValue() {
        writeDeferredName()
        beforeValue()
        // Nulls are always written, after any pending name.
        out.write("null")
    }

    fun writeString(value: String) {
        out.write('"'.code)
        for (c in value) {
            when {
                c == '"' || c == '\\' -> out.write("\\" + c)
                c == '\n' -> out.write("\\n")
                c == '\r' -> out.write("\\r")
                c == '\t' -> out.write("\\t")
                c == '\b' -> out.write("\\b")
                c == '\u000c' -> out.write("\\f")
                c < ' ' || c == '\u2028' || c == '\u2029' -> out.write(String.format("\\u%04x", c.code))
                else -> out.write(c.code)
            }
        }
        out.write('"'.code)
    }

    fun closeScope(empty: Int, nonempty: Int, bracket: Char) {
        val context = peek()
        // The caller passes both codes of the scope, for example 3 and 5 with '}'.
        check(context == nonempty || context == empty) { "Nesting problem." }
        // A name set with no value after it blocks the close.
        check(deferredName == null) { "Dangling name: $deferredName" }
        stackSize--
        out.write(bracket.code)
    }
}
