package sessions.coroutine

import androidx.collection.MutableScatterSet
import kotlinx.coroutines.channels.SendChannel

/**
 * Watched state objects and the channels waiting on them. d8.p_2 case 4 is its apply observer:
 * keys in an applied change set leave [b], then every channel in [d] is signalled once and [d]
 * is emptied, all under [a_4].
 */
class e1_2 {
    @JvmField val a_4 = Any()
    @JvmField val b = MutableScatterSet<Any?>()
    @JvmField val d = MutableScatterSet<SendChannel<Unit>>()
}
