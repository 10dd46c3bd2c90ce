package unnamed

/**
 * A mode a type can be put in.
 */
interface ItemMode
