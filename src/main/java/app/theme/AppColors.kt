package app.theme

import androidx.compose.ui.graphics.Color

/** The app's palette, each colour a packed `Color` value (`Color.value`; back with `Color(value.toULong())`). */
object AppColors {
    @JvmField val accent = packed(0xFF2EC4A6)
    @JvmField val background = packed(0xFF10161D)
    @JvmField val surface = packed(0xFF18212B)
    @JvmField val border = packed(0xFF2A3644)
    @JvmField val textPrimary = packed(0xFFE8EEF4)
    @JvmField val textSecondary = packed(0xFFB3BECA)
    @JvmField val textMuted = packed(0xFF7F8B99)
    @JvmField val warning = packed(0xFFF2A93B)
    @JvmField val error = packed(0xFFE5534B)

    private fun packed(argb: Long) = Color(argb).value.toLong()
}
