package unnamed

/**
 * A store of values by small int index.
 */
abstract class ArrayMap : Iterable<Any> {
    abstract val size: Int

    abstract operator fun set(index: Int, value: Any)

    abstract operator fun get(index: Int): Any?
}
