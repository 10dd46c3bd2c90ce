package unnamed

/**
 * The annotations of a declaration.
 */
interface Annotations : Iterable<AnnotationDescriptor> {
    fun findAnnotation(fqName: FqName): AnnotationDescriptor?

    fun isEmpty(): Boolean
}
