package unnamed

/**
 * Both flags default to false. parenthesizeEmpty is only ever set together with parenthesized.
 */
enum class ArgumentParenthesization(val parenthesized: Boolean = false,
                                    val parenthesizeEmpty: Boolean = false) {
    // The argument structure doesn't have parentheses at all.
    NO_ARGUMENTS,
    // A function call with arguments has parenthesized arguments, but if there are no arguments
    // they won't be parenthesized.
    UNLESS_EMPTY(parenthesized = true),
    // The arguments are always parenthesized, and for functions with no arguments, they're
    // parenthesized as well, but without any content.
    ALWAYS_PARENTHESIZED(parenthesized = true, parenthesizeEmpty = true)
}
