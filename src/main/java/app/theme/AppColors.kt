package app.theme

/** The app's palette, each colour a packed `Color` value (`Color(value.toULong())`). */
object AppColors {
    @JvmField val accent = 0xFF2EC4A6
    @JvmField val background = 0xFF10161D
    @JvmField val surface = 0xFF18212B
    @JvmField val border = 0xFF2A3644
    @JvmField val textPrimary = 0xFFE8EEF4
    @JvmField val textSecondary = 0xFFB3BECA
    @JvmField val textMuted = 0xFF7F8B99
    @JvmField val warning = 0xFFF2A93B
    @JvmField val error = 0xFFE5534B
}
