package unnamed;

import java.util.Arrays;

/**
 * An immutable string of bytes; m is the empty one.
 */

public final class m60 {
    public static final m60 m = new m60(new byte[0]);

    private final byte[] bytes;

    public m60(byte[] bytes) {
        this.bytes = bytes.clone();
    }

    public byte byteAt(int index) {
        return bytes[index];
    }

    public int size() {
        return bytes.length;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof m60 && Arrays.equals(bytes, ((m60) o).bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(bytes);
    }
}
