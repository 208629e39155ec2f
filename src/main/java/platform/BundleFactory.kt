/*
 * Builds a Bundle from the pairs; a null pair makes the !! throw NullPointerException before any
 * bundle exists.
 */
package platform

import android.os.Bundle
import common.KeyValuePair

/** androidx.core.os.bundleOf. */
object BundleFactory {

    @JvmStatic
    fun bundleOf(vararg pairs: KeyValuePair?): Bundle = androidx.core.os.bundleOf(*Array(pairs.size) { pairs[it]!! })
}
