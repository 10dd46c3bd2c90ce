/*
 * Gives lookup, emptiness and iteration over a declaration's annotations, with a shared instance
 * for declarations that have none.
 */
package unnamed

/**
 * The annotations of a declaration.
 */
interface Annotations : Iterable<AnnotationDescriptor> {
    fun findAnnotation(fqName: FqName): AnnotationDescriptor?

    fun isEmpty(): Boolean

    companion object {
        /** No annotations. */
        val EMPTY: Annotations = object : Annotations {
            override fun findAnnotation(fqName: FqName): AnnotationDescriptor? = null

            override fun isEmpty(): Boolean = true

            override fun iterator(): Iterator<AnnotationDescriptor> = emptyList<AnnotationDescriptor>().iterator()
        }
    }
}
