package unnamed

/**
 * The scope of the functions a class declares.
 */
abstract class FunctionsMemberScope(protected val storageManager: StorageManager, protected val containingClass: ClassDescriptor) {
    protected abstract fun computeDeclaredFunctions(): List<FunctionDescriptorImpl>
}
