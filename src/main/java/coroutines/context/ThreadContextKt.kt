package coroutines.context

import androidx.lifecycle.s_2
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

// Marker state for a context that holds no thread context elements
@JvmField
val NO_THREAD_ELEMENTS = s_2("NO_THREAD_ELEMENTS", 9)

internal fun CoroutineContext.restoreThreadContext(oldState: Any?) {
    // Nothing was installed when the context had no thread context elements, so there is nothing
    // to restore.
    if (oldState === NO_THREAD_ELEMENTS) return
    if (oldState is ThreadState) {
        // Restores in reverse of the order updateThreadContext applied them, so each element
        // unwinds on top of the state it saw.
        for (i in oldState.elements.indices.reversed()) {
            val element = oldState.elements[i]!!
            element.restoreThreadContext(this, oldState.values[i])
        }
    } else {
        // A single element: find the first thread context element in the context
        val element = fold<ThreadContextElement<*>?>(null) { found, element ->
            found ?: if (element is ThreadContextElement<*>) element else null
        } as ThreadContextElement<Any?>
        // With one element, oldState is the value that element itself returned from
        // updateThreadContext.
        element.restoreThreadContext(this, oldState)
    }
}

internal fun CoroutineContext.updateThreadContext(oldState: Any?): Any? {
    var wrapper = oldState
    // Yields 0 for no elements, the element itself for one, or the element count for several
    if (wrapper == null) wrapper = fold<Any>(0) { n, element ->
        if (element is ThreadContextElement<*>) {
            val count = n as? Int ?: 1
            if (count == 0) element else count + 1
        } else n
    }
    return when {
        wrapper == 0 -> NO_THREAD_ELEMENTS
        // Each element's returned value is stored at the same index as the element so restore can
        // pair them up.
        wrapper is Int -> fold(ThreadState(this, wrapper)) { state, element ->
            if (element is ThreadContextElement<*>) state.apply {
                val index = index
                values[index] = element.updateThreadContext(state.context)
                elements[index] = element as ThreadContextElement<Any?>
                this.index = index + 1
            } else state
        }
        else -> (wrapper as ThreadContextElement<Any?>).updateThreadContext(this)
    }
}
