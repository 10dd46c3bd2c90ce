/*
 * Exposes the annotations of annotationOwner as descriptors, mapping each owner entry through
 * BuiltInsCatalog via a memoized function from the storage manager. A lookup by name tries the
 * owner's entry for that name first and falls back to loadAnnotation.
 */
package unnamed

class LazyAnnotations(
    private val components: LazyContext,
    private val annotationOwner: ResultSource,
    private val nullable: Boolean = false
): Annotations {

    private val cache = components.getComponents().getStorageManager().createNullableMemoizedFunction { annotation ->
        BuiltInsCatalog.instance.mapAnnotation(annotation, components, nullable)
    }

    override fun findAnnotation(fqName: FqName): AnnotationDescriptor? {
        // If createFor yields no entry, or the cached mapping returns null, loadAnnotation is
        // tried for the same name.
        return annotationOwner.createFor(fqName)?.let { cache(it) }
            ?: BuiltInsCatalog.instance.loadAnnotation(fqName, annotationOwner, components)
    }

    override fun isEmpty(): Boolean {
        // Only empty when the entry list is empty and hasEntries also reports false.
        return annotationOwner.getEntries().isEmpty() && !annotationOwner.hasEntries()
    }

    override fun iterator(): Iterator<AnnotationDescriptor> {
        // Resolved annotations plus the one for the implicit annotation name; unresolved ones are dropped
        return annotationOwner.getEntries().asSequence()
            .map(cache)
            .plus(BuiltInsCatalog.instance.loadAnnotation(SourceElements.FqNames.implicitAnnotation, annotationOwner, components))
            .filterNotNull()
            .iterator()
    }
}
