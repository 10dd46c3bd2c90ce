package unnamed

/**
 * A function or property member.
 */
interface CallableMemberDescriptor {
    /** How the member came to be. */
    enum class Kind {
        DECLARATION,
        FAKE_OVERRIDE,
        DELEGATION,
        SYNTHESIZED
    }
}
