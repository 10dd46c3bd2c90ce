package unnamed

/**
 * A dispatcher on the main thread.
 */
abstract class MainDispatcher
