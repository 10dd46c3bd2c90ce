/*
 * Base for context elements, passing null to its parent and declaring its own Key.
 */
package unnamed

abstract class ContextElement protected constructor() : AbstractContextElement(null) {
    companion object Key : CoroutineContext.Key<ContextElement>
}
