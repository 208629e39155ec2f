package snapshot

import androidx.collection.MutableScatterSet
import kotlinx.coroutines.channels.SendChannel

/**
 * Watched state objects and the channels waiting on them. app.flow.TwoArgumentLambda case 4 is its apply observer:
 * keys in an applied change set leave [b], then every channel in [d] is signalled once and [d]
 * is emptied, all under [a_4].
 */
class WatchedStateChannels {
    @JvmField val a_4 = Any()
    @JvmField val b = MutableScatterSet<Any?>()
    @JvmField val d = MutableScatterSet<SendChannel<Unit>>()
}
