package g2

import androidx.compose.ui.text.font.FontWeight

/** `FontWeight` as the shrunk code's type, with the three weights it reads. */
data class k_2(@JvmField val w: FontWeight) {
    companion object {
        @JvmField val d = k_2(FontWeight.Normal)
        @JvmField val e = k_2(FontWeight.Medium)
        @JvmField val f = k_2(FontWeight.SemiBold)
    }
}
