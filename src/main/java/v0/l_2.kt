package v0

import androidx.compose.ui.Modifier

/** `Modifier.Companion`, the empty modifier. */
class l_2 private constructor() : o_2(Modifier) {
    companion object {
        @JvmField
        val a = l_2()
    }
}
