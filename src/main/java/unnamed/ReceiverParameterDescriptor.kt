package unnamed

/**
 * The receiver of a member: the instance it is called on.
 */
interface ReceiverParameterDescriptor
