package unnamed

/**
 * An annotation argument that is an annotation.
 */
class AnnotationArgument(name: Name?, val value: Annotation) : NamedArgument(name)
