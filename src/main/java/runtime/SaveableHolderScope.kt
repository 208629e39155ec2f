package runtime

import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.runtime.saveable.SaverScope

/** runtime-saveable SaveableHolder as the SaverScope of a save: [b] is its registry, if any. */
class SaveableHolderScope(@JvmField var b: SaveableStateRegistry?) : SaverScope {
    override fun canBeSaved(value: Any): Boolean = b?.b(value) ?: true
}

/** canBeSaved */
fun SaveableStateRegistry.b(value: Any): Boolean = canBeSaved(value)
