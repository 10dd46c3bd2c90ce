/*
 * Holds a FIFO queue of non-null items in a circular array whose size stays a power of two, so
 * indexes wrap with a bit mask. Adding doubles the array as soon as tail meets head, and removing
 * clears the slot it reads.
 */
package unnamed

internal open class ArrayQueue<T : Any> {
    private var elements = arrayOfNulls<Any>(16)
    private var head = 0
    private var tail = 0

    /**
     * Unrolls the full ring so the oldest item lands at index 0: with 16 slots and head 5, slots
     * 5..15 move to 0..10 and slots 0..4 to 11..15, then head becomes 0 and tail 16.
     */
    private fun grow() {
        val oldElements = elements
        val oldCapacity = oldElements.size
        val newCapacity = oldCapacity shl 1

        val newElements = arrayOfNulls<Any>(newCapacity)
        oldElements.copyInto(
            destination = newElements,
            destinationOffset = 0,
            startIndex = head
        )

        elements.copyInto(
            destination = newElements,
            destinationOffset = elements.size - head,
            endIndex = head
        )
        elements = newElements
        head = 0
        tail = oldCapacity
    }

    fun addLast(element: T) {
        elements[tail] = element
        val mask = elements.size - 1
        tail = tail + 1 and mask
        if (tail == head) grow()
    }

    fun isEmpty(): Boolean = head == tail

    @Suppress("UNCHECKED_CAST")
    fun removeFirstOrNull(): T? {
        if (head == tail) return null

        val element = elements[head]
        elements[head] = null
        val mask = elements.size - 1
        head = head + 1 and mask
        return element as T
    }
}
