package coroutine.context

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Represents a context consisting of a [left] context and an [element].
 *
 * Elements are added to the context with a [plus] function and
 * can be retrieved with a [get] function.
 * If both left and right contexts have an element with the same [CoroutineContext.Key],
 * an element in the right context ([element]) wins.
 */
class CombinedContext(
    private val left: CoroutineContext,
    private val element: CoroutineContext.Element
) : CoroutineContext, Serializable {

    /**
     * The right-most element is checked first, so it wins on duplicate keys. The chain is walked
     * in a loop rather than by recursion.
     */
    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        var cur = this
        while (true) {
            cur.element[key]?.let { return it }
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                return next[key]
            }
        }
    }

    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R =
        operation(left.fold(initial, operation), element)
    /**
     * Counts the element in each node plus the plain left-most one:
     * CombinedContext(CombinedContext(a, b), c) gives 3.
     */
    fun size(): Int {
        var cur = this
        var size = 2
        while (true) {
            cur = cur.left as? CombinedContext ?: return size
            size++
        }
    }

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        // The key sits only in this node, so dropping it leaves left unchanged.
        element[key]?.let { return left }
        val newLeft = left.minusKey(key)
        return when {
            // Keeps the same instance when nothing was removed.
            newLeft === left -> this
            // Collapses to the bare element rather than wrapping an empty context.
            newLeft === EmptyCoroutineContext -> element
            else -> CombinedContext(newLeft, element)
        }
    }

    private fun contains(element: CoroutineContext.Element): Boolean =
        get(element.key) == element

    // Checks every element of [context], walking its left chain down to the last plain element.
    private fun containsAll(context: CombinedContext): Boolean {
        var cur = context
        while (true) {
            if (!contains(cur.element)) return false
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                return contains(next as CoroutineContext.Element)
            }
        }
    }

    /**
     * Order is ignored: equal sizes, and each element of this is found in other.
     */
    override fun equals(other: Any?): Boolean =
        this === other || other is CombinedContext && other.size() == size() && other.containsAll(this)

    /**
     * The sum of all element hashes, so it does not depend on order, matching equals.
     */
    override fun hashCode(): Int = left.hashCode() + element.hashCode()

    /**
     * fold starts at the left-most element, so elements print in the order they were added.
     */
    override fun toString(): String =
        "[" + fold("") { acc, element -> if (acc.isEmpty()) element.toString() else "$acc, $element" } + "]"
}
