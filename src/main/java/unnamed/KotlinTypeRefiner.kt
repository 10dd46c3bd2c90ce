package unnamed

/**
 * Refines types for a module: h_3 gives the refined type.
 */
abstract class KotlinTypeRefiner {
    abstract fun h_3(type: AbstractItemKey): AbstractItemKey
}
