/*
 * Builds a class's function member in two steps: create fixes the owner, annotations, name, kind
 * and source, and initialize then records the return type, modality and visibility.
 */
package unnamed

/**
 * A function member of a class: made by create, then given its signature by initialize.
 */
class FunctionDescriptorImpl private constructor(
    val containingDeclaration: ClassDescriptor,
    val annotations: Annotations,
    val name: Name,
    val kind: CallableMemberDescriptor.Kind,
    val source: SourceElement,
) : CallableMemberDescriptor {
    /**
     * These stay null until initialize runs, and only initialize can change them.
     */
    var returnType: TypeInfo? = null
        private set
    var modality: Modality? = null
        private set
    var visibility: Visibilities? = null
        private set

    /**
     * Calling it again overwrites the earlier values; it returns the same instance, so
     * create(...).initialize(...) can be chained.
     */
    fun initialize(
        extensionReceiverParameter: ReceiverParameterDescriptor?,
        dispatchReceiverParameter: ReceiverParameterDescriptor?,
        contextReceiverParameters: List<Any?>,
        typeParameters: List<Any?>,
        valueParameters: List<Any?>,
        returnType: TypeInfo?,
        modality: Modality?,
        visibility: Visibilities,
    ): FunctionDescriptorImpl {
        this.returnType = returnType
        this.modality = modality
        this.visibility = visibility
        return this
    }

    companion object {
        /**
         * The constructor is private, so create is the only way to make one.
         */
        fun create(
            containingDeclaration: ClassDescriptor,
            annotations: Annotations,
            name: Name,
            kind: CallableMemberDescriptor.Kind,
            source: SourceElement,
        ): FunctionDescriptorImpl = FunctionDescriptorImpl(containingDeclaration, annotations, name, kind, source)
    }
}
