/*
 * A cursor over a byte array: reset sets the data and the readable limit, and reads move position
 * forward, which bytesLeft measures against limit.
 */
package unnamed;

/**
 * Reads big-endian values from a byte array at a moving position.
 */
public final class ParsableByteArray {
    private byte[] data = new byte[0];
    private int position;
    private int limit;

    public void reset(byte[] data, int limit) {
        this.data = data;
        this.limit = limit;
        this.position = 0;
    }

    public int bytesLeft() {
        return limit - position;
    }

    public byte[] getData() {
        return data;
    }

    public int getPosition() {
        return position;
    }

    public void skipBytes(int bytes) {
        position += bytes;
    }

    public int readInt() {
        // Big-endian: the bytes 0x00 0x00 0x01 0x02 read as 258. Masking each byte with 0xFF stops
        // sign extension.
        return (data[position++] & 0xFF) << 24 | (data[position++] & 0xFF) << 16 | (data[position++] & 0xFF) << 8 | (data[position++] & 0xFF);
    }
}
