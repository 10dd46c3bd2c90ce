package unnamed

/**
 * An annotation of a declaration.
 */
interface AnnotationDescriptor
