/*
 * A sealed set of checks that a function's return type is Unit, Boolean or Int, taken from that
 * function's own built-ins; the fallback name is the text "must return" followed by the type name.
 */
package unnamed

sealed class ReturnTypeCheck private constructor(
    private val typeName: String, private val typeProvider: BuiltIns.() -> TypeInfo
) : NameResolver {
    private val errorMessage: String = "must return $typeName"

    object UnitCheck : ReturnTypeCheck("Unit", { unitType })

    object BooleanCheck : ReturnTypeCheck("Boolean", { booleanType })

    object IntCheck : ReturnTypeCheck("Int", { intType })

    override fun getFallbackName(): String = errorMessage

    override fun getName(functionDescriptor: FunctionDescriptor): String? {
        return NameResolver.Defaults.getNameFor(this, functionDescriptor)
    }

    override fun hasCustomName(functionDescriptor: FunctionDescriptor): Boolean {
        // The type on the right comes from applying the subclass's lambda to the descriptor's
        // built-ins, so for BooleanCheck it is booleanType.
        return functionDescriptor.returnType == typeProvider(DescriptorUtils.getBuiltIns(functionDescriptor))
    }
}
