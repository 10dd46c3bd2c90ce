/*
 * Sets and restores thread state for the ThreadContextElement entries of a coroutine context.
 * prepareThreadContext applies each element's updateThreadContext and returns the old state, which
 * restoreThreadContext must later receive on the same context. That state is NO_THREAD_ELEMENTS
 * when there are no elements, the single element's returned value when there is one, or a
 * ThreadContextState when there are several.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

@JvmField
val NO_THREAD_ELEMENTS = NamedSymbol("NO_THREAD_ELEMENTS")

// Folds to the single ThreadContextElement itself, or to their count when there are several
private val countAll = { left: Any?, element: CoroutineContext.Element ->
    if (element is ThreadContextElement<*>) {
        // Starting from 0, the first element returns itself. The second finds a non-Int left,
        // counts it as 1 and gives 2, and a third gives 3.
        val count = (left as? Int) ?: 1
        if (count != 0) count + 1 else element
    } else left
}
private val findOne = { one: ThreadContextElement<*>?, element: CoroutineContext.Element ->
    one ?: element as? ThreadContextElement<*>
}
private val updateState = { state: ThreadContextState, element: CoroutineContext.Element ->
    if (element is ThreadContextElement<*>) state.append(element, element.updateThreadContext(state.context))
    state
}

@Suppress("UNCHECKED_CAST")
internal fun CoroutineContext.restoreThreadContext(oldState: Any?) {
    if (oldState === NO_THREAD_ELEMENTS) return // very fast path when nothing to do
    // slow path otherwise
    if (oldState is ThreadContextState) oldState.restore(this)
    else (fold(null, findOne) as ThreadContextElement<Any?>).restoreThreadContext(this, oldState)
}

internal fun CoroutineContext.countThreadElements(): Any = fold(0, countAll)!!

@Suppress("UNCHECKED_CAST")
internal fun CoroutineContext.prepareThreadContext(oldContext: Any?): Any? {
    // A non-null oldContext is taken as a count that was already computed.
    val count = if (oldContext == null) countThreadElements() else oldContext
    if (count == 0) return NO_THREAD_ELEMENTS // very fast path when nothing to do
    return if (count is Int)
        fold(ThreadContextState(this, count), updateState)
    else
        (count as ThreadContextElement<Any?>).updateThreadContext(this)
}
