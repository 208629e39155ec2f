package i1

import androidx.compose.ui.graphics.vector.ImageVector

/** An `ImageVector` as the shrunk code's type. */
data class f_2(@JvmField val vector: ImageVector) {
    override fun toString() = vector.name
}
