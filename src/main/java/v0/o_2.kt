package v0

import androidx.compose.ui.Modifier

/** A `Modifier` as the shrunk code's type: the real modifier [m], handed on. */
open class o_2(@JvmField val m: Modifier) : Modifier by m {
    override fun equals(other: Any?) = other is o_2 && other.m == m

    override fun hashCode() = m.hashCode()

    override fun toString() = m.toString()
}
