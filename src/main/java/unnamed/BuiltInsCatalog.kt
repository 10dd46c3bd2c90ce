package unnamed

/**
 * Maps Java annotations to the built-in annotations they stand for.
 */
class BuiltInsCatalog private constructor() {
    /** The name of the message argument of Deprecated. */
    fun getMessageArgumentName(): Name = Name.identifier("message")

    /** The built-in annotation a Java annotation stands for; none is mapped here. */
    fun mapAnnotation(annotation: Any?, components: LazyContext, nullable: Boolean): AnnotationDescriptor? = null

    /** The built-in annotation of the name found on the owner; none is mapped here. */
    fun loadAnnotation(fqName: FqName, annotationOwner: ResultSource, components: LazyContext): AnnotationDescriptor? = null

    companion object {
        @JvmField
        val instance = BuiltInsCatalog()
    }
}
