/*
 * Holds the state for comparing items of an old and a new vector of modifier elements. Two
 * positions match when their elements are equal, or are both non-null and share a runtime class.
 */
package app.envelope

import collection.ObjectVector
import androidx.compose.ui.Modifier.Element as ModifierElement
import modifier.ModifierNode

class DiffCursor(
    val owner: NodeChain,
    var node: ModifierNode?,
    var oldList: ObjectVector<*>,
    var oldOffset: Int,
    var newList: ObjectVector<*>,
    var flag: Boolean
) {
    fun areItemsEqual(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Both lists are indexed with oldOffset added, so positions are relative to the start of
        // the window being compared.
        val oldItem = oldList.content[oldItemPosition + oldOffset] as ModifierElement?
        val newItem = newList.content[oldOffset + newItemPosition] as ModifierElement?
        if (oldItem == newItem) return true
        else if (oldItem!!.javaClass != newItem!!.javaClass) return false

        return true
    }
}
