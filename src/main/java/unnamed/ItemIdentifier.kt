package unnamed

/**
 * What a type is made from: its class or type parameter.
 */
interface ItemIdentifier
