package f0

/** Type of the empty-slot marker [m_2.a]. */
class f_2 internal constructor()
