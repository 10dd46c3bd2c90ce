package unnamed;

/**
 * Where a stream can be sought to: SeekPoints gives the points around a time.
 */
public interface SeekMap {
    final class SeekPoints {
        public final SeekPoint first;
        public final SeekPoint second;

        public SeekPoints(SeekPoint point) {
            this(point, point);
        }

        public SeekPoints(SeekPoint first, SeekPoint second) {
            this.first = first;
            this.second = second;
        }
    }
}
