package unnamed;

/**
 * An instant: milliseconds from the epoch, in a zone.
 */
public interface ReadableInstant extends Comparable {
    long getEpochMillis();

    Object getZone();
}
