/*
 * Keeps values in a sparse array indexed directly by integer key, growing it on writes and
 * counting only filled slots; iteration walks the slots in index order and yields only the
 * non-null ones.
 */
package unnamed

class ArrayMapImpl private constructor(
        private var data: Array<Any?>,
        private var count: Int
) : ArrayMap() {

    constructor() : this(arrayOfNulls(20), 0)

    companion object

    private fun ensureCapacity(index: Int) {
        while (data.size <= index) {
            // Doubling repeats until the index fits: size 20 with index 45 grows to 40, then 80.
            data = data.copyOf(data.size * 2)
        }
    }

    override val size
        get() = count

    override operator fun set(index: Int, value: Any) {
        ensureCapacity(index)
        // Overwriting a slot that is already filled leaves the count unchanged.
        if (data[index] == null) count = size + 1
        data[index] = value
    }

    override operator fun get(index: Int) = data.getOrNull(index)

    override fun iterator(): Iterator<Any> {
        return object : AbstractIterator<Any>() {
            private var index = -1

            // skips empty slots of the backing array
            override fun computeNext() {
                while (++index < data.size) {
                    if (data[index] != null) break
                }
                if (index >= data.size) done() else setNext(data[index]!!)
            }
        }
    }
}
