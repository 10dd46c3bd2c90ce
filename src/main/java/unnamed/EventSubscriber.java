package unnamed;

/**
 * Takes events to hand on.
 */
interface EventSubscriber {
}
