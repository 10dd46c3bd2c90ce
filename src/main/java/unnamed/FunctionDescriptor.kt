package unnamed

/**
 * A function declaration, with the type it returns.
 */
interface FunctionDescriptor {
    val returnType: TypeInfo?
}
