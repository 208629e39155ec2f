package a

import android.view.KeyEvent
import android.view.View
import androidx.core.view.KeyEventDispatcher
import java.lang.reflect.Method

object a_2 {
    /** KeyEventDispatcher.sActionBarFieldsFetched */
    @JvmField
    var b = false

    /** KeyEventDispatcher.sActionBarOnMenuKeyMethod */
    @JvmField
    var c: Method? = null

    /** ViewCompat.dispatchUnhandledKeyEventBeforeHierarchy(root, event) */
    @JvmStatic
    fun s(root: View, event: KeyEvent): Boolean = KeyEventDispatcher.dispatchBeforeHierarchy(root, event)
}
