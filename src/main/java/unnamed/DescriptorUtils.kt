package unnamed

/**
 * What a declaration belongs to.
 */
object DescriptorUtils {
    /** The built-ins of the declaration's module: the default ones. */
    @JvmStatic
    fun getBuiltIns(descriptor: FunctionDescriptor): BuiltIns = DefaultBuiltIns.Instance
}
