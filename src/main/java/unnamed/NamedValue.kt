package unnamed

/**
 * A value with the name of the argument it is given for.
 */
interface NamedValue {
    val name: Name?
}
