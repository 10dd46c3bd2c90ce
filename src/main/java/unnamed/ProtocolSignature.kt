package unnamed

/**
 * A member's signature as indexes of its name and descriptor in a string table.
 */
class ProtocolSignature(val name: Int, val desc: Int)
