package unnamed;

/**
 * A point to seek to: a time and the byte position of the data there.
 */
public final class SeekPoint {
    public final long timeUs;
    public final long position;

    public SeekPoint(long timeUs, long position) {
        this.timeUs = timeUs;
        this.position = position;
    }
}
