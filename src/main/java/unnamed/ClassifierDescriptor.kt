package unnamed

/**
 * A class, type alias or type parameter.
 */
interface ClassifierDescriptor
