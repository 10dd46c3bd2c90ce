/*
 * Wraps a private copy of a byte array, and equality and hashing compare its contents. Two
 * instances holding the same bytes are therefore equal.
 */
package unnamed;

import java.util.Arrays;

/**
 * An immutable string of bytes; m is the empty one.
 */

public final class ImmutableBytes {
    public static final ImmutableBytes m = new ImmutableBytes(new byte[0]);

    private final byte[] bytes;

    public ImmutableBytes(byte[] bytes) {
        // The clone keeps later changes to the caller's array out, and a null array throws
        // NullPointerException here.
        this.bytes = bytes.clone();
    }

    public byte byteAt(int index) {
        // An index outside 0 to size()-1 throws ArrayIndexOutOfBoundsException.
        return bytes[index];
    }

    public int size() {
        return bytes.length;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ImmutableBytes && Arrays.equals(bytes, ((ImmutableBytes) o).bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(bytes);
    }
}
