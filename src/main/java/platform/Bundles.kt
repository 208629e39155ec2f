package platform

import android.os.Bundle

/** savedstate's reader of a nested bundle. */
object Bundles {

    @JvmStatic
    fun requireBundle(bundle: Bundle, key: String?): Bundle =
        bundle.getBundle(key) ?: throw IllegalArgumentException("No valid saved state was found for the key '$key'.")
}
