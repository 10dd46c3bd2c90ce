package unnamed

/**
 * Names of the annotations that lazy Java declarations know.
 */
object SourceElements {
    object Names {
        @JvmField
        val deprecated: Name = Name.identifier("Deprecated")
    }

    object FqNames {
        @JvmField
        val implicitAnnotation: FqName = FqName("kotlin.Deprecated")
    }
}
