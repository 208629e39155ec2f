package snapshot

import androidx.collection.MutableScatterSet
import kotlinx.coroutines.channels.SendChannel

/**
 * The state objects one reader has read, and the channel [f] to signal when one of them changes
 * (app.flow.TwoArgumentLambda case 6). A single read object sits in [b]; more go to the set [d]. Guarded by [a_4].
 */
class ReadStateChannel(@JvmField val f: SendChannel<Unit>) {
    @JvmField val a_4 = Any()
    @JvmField var b: Any? = null
    @JvmField var d: MutableScatterSet<Any?>? = null
}
