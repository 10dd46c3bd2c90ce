/*
 * Supplies one declared member for the containing class: a protected, open function named clone
 * that dispatches on that class and returns the built-in Any type.
 */
package unnamed

class CloneFunctionDescriptor(
    storageManager: StorageManager,
    containingClass: ClassDescriptor
) : FunctionsMemberScope(storageManager, containingClass) {

    override fun computeDeclaredFunctions(): List<FunctionDescriptorImpl> {
        val function = FunctionDescriptorImpl.create(
            containingClass,
            Annotations.EMPTY,
            CLONE_NAME,
            CallableMemberDescriptor.Kind.DECLARATION,
            SourceElement.NO_SOURCE
        )
        // No extension receiver is set, and the three empty lists leave the other parameter lists
        // empty.
        function.initialize(
            null,
            containingClass.thisAsReceiverParameter,
            emptyList(),
            emptyList(), emptyList(),
            containingClass.builtIns.anyType,
            Modality.OPEN,
            Visibilities.PROTECTED
        )
        return listOf(function)
    }

    companion object {
        val CLONE_NAME: Name = Name.identifier("clone")
    }
}
