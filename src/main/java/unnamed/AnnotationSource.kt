package unnamed

/**
 * An annotation as it stands in a Java declaration.
 */
interface AnnotationSource
