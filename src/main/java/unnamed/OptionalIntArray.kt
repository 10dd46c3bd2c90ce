/*
 * Holds ten int slots with a bitmask that records which slots were written, so an unset slot can
 * be told apart from one holding zero.
 */
package unnamed

class OptionalIntArray {
    private val values = IntArray(10)
    /**
     * Bit i is set once slot i is written. For example, put(3, 7) sets bit value 8.
     */
    private var flags = 0x00

    /**
     * Reads the raw value whatever the flag says, so an unset slot returns 0. An index outside
     * 0..9 throws.
     */
    operator fun get(index: Int): Int = values[index]
    /**
     * Unset slots fall back to fixed defaults: -1 here, Int.MAX_VALUE for slot 4 and 65535 for
     * slot 7.
     */
    fun getSlot1(): Int = if (has(1)) values[1] else -1
    fun getSlot4(): Int = if (has(4)) values[4] else Int.MAX_VALUE
    fun getSlot7(): Int = if (has(7)) values[7] else Short.MAX_VALUE * 2 + 1
    fun getSlot5OrDefault(orElse: Int): Int = if (has(5)) values[5] else orElse

    fun has(index: Int) = (flags and (1 shl index)) != 0

    fun putAll(other: OptionalIntArray) {
        other.values.indices.forEach { index ->
            if (other.has(index)) put(index, other[index])
        }
    }

    fun put(index: Int, value: Int) = apply {
        // Indices outside 0..9 are ignored without an error.
        if (index in values.indices) {
            flags = flags or (1 shl index)
            values[index] = value
        }
    }

    /**
     * Counts written slots. Writing the same slot twice still counts it once.
     */
    fun size(): Int = Integer.bitCount(flags)

    companion object
}
