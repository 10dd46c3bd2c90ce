package unnamed;

import java.nio.ByteBuffer;

/**
 * An input buffer of a decoder: the sample data n, its time p and its flags.
 */

public class DecoderInputBuffer {
    private static final int FLAG_KEY_FRAME = 1;
    private static final int FLAG_DECODE_ONLY = Integer.MIN_VALUE;
    private static final int FLAG_ENCRYPTED = 1 << 30;
    private static final int FLAG_SUPPLEMENTAL_DATA = 1 << 28;
    private static final int FLAG_END_OF_STREAM = 4;

    /** The sample data. */
    public ByteBuffer n;
    /** The sample time, in microseconds. */
    public long p;

    private final int bufferReplacementMode;
    private int flags;

    public DecoderInputBuffer(int bufferReplacementMode) {
        this.bufferReplacementMode = bufferReplacementMode;
    }

    /** Whether the sample is encrypted. */
    public final boolean D() {
        return (flags & FLAG_ENCRYPTED) != 0;
    }

    /** Whether the sample has supplemental data. */
    public final boolean q() {
        return (flags & FLAG_SUPPLEMENTAL_DATA) != 0;
    }

    /** Whether this is the end of the stream. */
    public final boolean s() {
        return (flags & FLAG_END_OF_STREAM) != 0;
    }

    /** Whether the sample is a key frame. */
    public final boolean u() {
        return (flags & FLAG_KEY_FRAME) != 0;
    }

    /** Whether the sample is only decoded, not shown. */
    public final boolean r() {
        return (flags & FLAG_DECODE_ONLY) != 0;
    }

    /** Adds a flag. */
    public final void x(int flag) {
        flags |= flag;
    }

    /** Makes room for length more bytes of data. */
    public void z(int length) {
        if (n == null) {
            n = ByteBuffer.allocate(length);
        } else if (n.remaining() < length) {
            ByteBuffer larger = ByteBuffer.allocate(n.position() + length);
            n.flip();
            larger.put(n);
            n = larger;
        }
    }

    /** Clears the data and flags. */
    public void n() {
        flags = 0;
        if (n != null) {
            n.clear();
        }
    }
}
