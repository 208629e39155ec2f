package f0

import runtime.EmptySlotMarker

/** `Composer.Empty` as the shrunk code compares it: [sessions.coroutine.k0_2.L] hands it out for the real marker. */
object m_2 {
    @JvmField
    val a = EmptySlotMarker()
}
