/*
 * Abstract byte-range comparison; equalsBytes is true when compareRange, starting at offset 0 on
 * this side, returns zero.
 */
package unnamed;

abstract class ByteComparator {
    final boolean equalsBytes(byte[] a, int offset, int len) {
        return (compareRange(0, a, offset, len) == 0);
    }

    abstract int compareRange(int otherOffset, byte[] other,
            int otherStart, int otherLen);
}
