package sessions.coroutine

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import runtime.u

/** Compose runtime statics (same holder as [f0.s_2]): `Updater.set` and `Updater.reconcile` on a layout node. */
object s_2 {
    @JvmStatic
    fun v(flags: Int): Int = f0.s_2.v(flags)

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun u(composer: Composer, value: Any?, block: Function2<*, *, *>) =
        Updater<Any?>(composer).set(value, block as Any?.(Any?) -> Unit)

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun q(composer: Composer, block: Function1<*, *>) = Updater<Any?>(composer).reconcile(block as Any?.() -> Unit)
}
