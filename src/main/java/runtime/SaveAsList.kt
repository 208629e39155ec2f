package runtime

import androidx.compose.runtime.saveable.SaverScope

/** A listSaver's save lambda ([e] = invoke). */
class SaveAsList(private val save: SaverScope.(Any?) -> List<Any?>) {
    fun e(scope: SaverScope, value: Any?): List<Any?> = scope.save(value)
}
