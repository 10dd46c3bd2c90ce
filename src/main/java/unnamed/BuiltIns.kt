package unnamed

/**
 * The built-in types of the language.
 */
open class BuiltIns(val storageManager: StorageManager) {
    val anyType: TypeInfo = TypeInfo("Any")
    val unitType: TypeInfo = TypeInfo("Unit")
    val booleanType: TypeInfo = TypeInfo("Boolean")
    val intType: TypeInfo = TypeInfo("Int")
    val longType: TypeInfo = TypeInfo("Long")

    /** Makes the module that holds the built-in declarations. */
    fun createModule(isFallback: Boolean) {
    }
}
