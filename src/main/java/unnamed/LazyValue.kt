package unnamed

/**
 * A value computed on first use and kept.
 */
interface LazyValue<T> : () -> T
