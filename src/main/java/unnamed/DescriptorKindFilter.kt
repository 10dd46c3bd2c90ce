package unnamed

/**
 * Which kinds of declarations a lookup wants.
 */
class DescriptorKindFilter(val kindMask: Int)
