package a

import android.view.KeyEvent
import android.view.View
import androidx.core.view.KeyEventDispatcher
import java.lang.reflect.Method

object a_2 {
    /** Cache of `Icons.Outlined.List`. */
    @JvmField var a_4: i1.f_2? = null

    /** kotlin listOf(vararg elements) */
    @JvmStatic
    fun J(elements: Array<out Any?>): List<Any?> = listOf(*elements)

    /** kotlin listOfNotNull(vararg elements) */
    @JvmStatic
    fun K(elements: Array<out Any?>): List<Any?> = listOfNotNull(*elements)

    /** kotlin listOf(element) */
    @JvmStatic
    fun I(element: Any?): List<Any?> = listOf(element)

    /** Runs every migration that wants to run inside one update, then all their clean-ups; the first clean-up failure is thrown. */
    @JvmStatic
    suspend fun a(migrations: List<*>, api: g3.i_2) {
        val cleanUps = ArrayList<g3.DataMigration>()
        api.updateData { start ->
            migrations.fold(start) { data, m ->
                m as g3.DataMigration
                if (m.shouldMigrate(data)) m.migrate(data).also { cleanUps.add(m) } else data
            }
        }
        var failure: Throwable? = null
        for (m in cleanUps) {
            try {
                m.cleanUp()
            } catch (e: Throwable) {
                failure?.addSuppressed(e) ?: run { failure = e }
            }
        }
        failure?.let { throw it }
    }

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
