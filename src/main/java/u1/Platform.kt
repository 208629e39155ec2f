/*
 * Adapts Android platform services to Compose UI interfaces. g_2 answers Compose's
 * recommended-timeout query through the system AccessibilityManager. The small objects expose
 * InfiniteAnimationPolicy.Key, a view's composition context and a MotionDurationScale whose factor
 * lives in snapshot state.
 */
package u1

import android.content.Context
import android.os.Build
import android.view.View
import android.view.accessibility.AccessibilityManager.FLAG_CONTENT_CONTROLS
import android.view.accessibility.AccessibilityManager.FLAG_CONTENT_ICONS
import android.view.accessibility.AccessibilityManager.FLAG_CONTENT_TEXT
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.MotionDurationScale
import androidx.compose.ui.platform.InfiniteAnimationPolicy
import androidx.compose.ui.platform.compositionContext

typealias f_2 = androidx.compose.ui.platform.AccessibilityManager

/** The Android AccessibilityManager behind Compose's; `a` is the platform service. */
class g_2(context: Context) : f_2 {
    val a = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as android.view.accessibility.AccessibilityManager

    override fun calculateRecommendedTimeoutMillis(originalTimeoutMillis: Long, containsIcons: Boolean, containsText: Boolean, containsControls: Boolean): Long {
        // The platform call takes an int and exists only from API 29, so timeouts of Int.MAX_VALUE
        // or more, and older devices, get the input back unchanged.
        if (originalTimeoutMillis >= Int.MAX_VALUE || Build.VERSION.SDK_INT < 29) return originalTimeoutMillis
        // Each true content flag ORs in its platform bit; icons plus text gives FLAG_CONTENT_ICONS
        // or FLAG_CONTENT_TEXT.
        var flags = 0
        if (containsIcons) flags = flags or FLAG_CONTENT_ICONS
        if (containsText) flags = flags or FLAG_CONTENT_TEXT
        if (containsControls) flags = flags or FLAG_CONTENT_CONTROLS
        val recommended = n0_2.a(a, originalTimeoutMillis.toInt(), flags)
        // An Int.MAX_VALUE answer is widened to Long.MAX_VALUE so it stays the top value; any
        // other answer, such as 5000, comes back as the same long.
        return if (recommended == Int.MAX_VALUE) Long.MAX_VALUE else recommended.toLong()
    }
}

object n0_2 {
    fun a(manager: android.view.accessibility.AccessibilityManager, timeoutMillis: Int, flags: Int): Int =
        manager.getRecommendedTimeoutMillis(timeoutMillis, flags)
}

object j1_2 {
    val a = InfiniteAnimationPolicy.Key
}

object k2_2 {
    fun a(view: View) = view.compositionContext
}

class q1_2 : MotionDurationScale {
    /**
     * Backed by mutableFloatStateOf, starting at 1f, so snapshot readers of the factor observe
     * later writes.
     */
    override var scaleFactor by mutableFloatStateOf(1f)
}
