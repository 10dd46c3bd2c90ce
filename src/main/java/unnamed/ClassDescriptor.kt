package unnamed

/**
 * A class; isExpect marks an expected class of a multiplatform module.
 */
interface ClassDescriptor : ClassifierDescriptor {
    val isExpect: Boolean

    /** The class as the receiver of its members. */
    val thisAsReceiverParameter: ReceiverParameterDescriptor

    val builtIns: BuiltIns
}
