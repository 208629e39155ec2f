/*
 * Immutable chain of coroutine context elements. Each node pairs an earlier context on the left
 * with one element. get walks leftward node by node, and minusKey rebuilds only as much as the
 * removal needs. equals compares element count and per-key lookups, so order does not matter, and
 * hashCode sums the element hashes.
 */
package app.coroutines

import java.io.Serializable
import kotlin.coroutines.CoroutineContext.Element
import kotlin.coroutines.CoroutineContext.Key
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

@PublishedApi
internal class CombinedContext(
    private val left: CoroutineContext,
    private val element: Element
) : CoroutineContext, Serializable {
    /**
     * The left side folds first, so elements are visited from the leftmost to this node's element.
     */
    override fun <R> fold(initial: R, operation: (R, Element) -> R): R =
        operation(left.fold(initial, operation), element)

    override fun <E : Element> get(key: Key<E>): E? {
        var cur = this
        while (true) {
            cur.element[key]?.let { return it }
            val next = cur.left
            // The chain ends in a context that is not a CombinedContext, and that context's own
            // get finishes the search.
            if (next is CombinedContext) cur = next else return next[key]
        }
    }

    override fun minusKey(key: Key<*>): CoroutineContext {
        // Dropping this node's element leaves exactly left.
        element[key]?.let { return left }
        val newLeft = left.minusKey(key)
        return when {
            // An unchanged left means the key was absent, so the same node is returned without
            // allocating; an emptied left collapses to the bare element.
            newLeft === left -> this
            newLeft === EmptyCoroutineContext -> element
            else -> CombinedContext(newLeft, element)
        }
    }

    private fun size(): Int {
        var cur = this
        // Counts this node's element plus the left end, then one more per further CombinedContext;
        // a chain of three nodes gives 4.
        var size = 2
        while (true) {
            cur = cur.left as? CombinedContext ?: return size
            size++
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        val o = other as? CombinedContext
        if (o == null || o.size() != size()) return false
        var cur = this
        while (true) {
            val e = cur.element
            if (o[e.key] != e) return false
            val next = cur.left
            // At the end of the chain, the left end is treated as a single Element and also looked
            // up in the other context.
            if (next is CombinedContext) cur = next else return o[(next as Element).key] == next
        }
    }

    override fun hashCode(): Int = left.hashCode() + element.hashCode()

    /**
     * Builds a comma-separated list; two elements A and B print as [A, B].
     */
    override fun toString(): String =
        "[" + fold("") { acc, e -> if (acc.isEmpty()) e.toString() else "$acc, $e" } + "]"


}
