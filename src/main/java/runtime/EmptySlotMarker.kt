package runtime

import f0.m_2

/** Type of the empty-slot marker [m_2.a]. */
class EmptySlotMarker internal constructor()
