/*
 * Gives instants value semantics on top of getEpochMillis and getZone. Equality needs the same
 * millisecond and an equal zone, ordering looks only at milliseconds, and the text form comes from
 * the shared default formatter.
 */
package unnamed;

import org.joda.time.field.FieldUtils;

public abstract class AbstractInstant implements ReadableInstant {

    protected AbstractInstant() {
    }

    @Override
    public int compareTo(Object o) {
        // The cast throws ClassCastException for any object that is not a ReadableInstant.
        return compareMillis((ReadableInstant) o);
    }

    @Override
    public boolean equals(Object readableInstant) {
        if (this == readableInstant) {
            return true;
        }
        if (!(readableInstant instanceof ReadableInstant)) {
            return false;
        }
        ReadableInstant other = (ReadableInstant) readableInstant;
        return getEpochMillis() == other.getEpochMillis() &&
                FieldUtils.equals(getZone(), other.getZone());
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit millisecond value into 32 bits by xoring its high and low halves, then
        // adds the zone's hash.
        return (int) (getEpochMillis() ^ (getEpochMillis() >>> 32)) + getZone().hashCode();
    }

    public int compareMillis(ReadableInstant instant) {
        if (this == instant) {
            return 0;
        }
        long otherMillis = instant.getEpochMillis();
        long thisMillis = getEpochMillis();
        if (thisMillis == otherMillis) {
            return 0;
        }
        // Zones are ignored here, so two instants with equal millis and different zones compare as
        // 0 yet are not equal.
        return thisMillis < otherMillis ? -1 : 1;
    }

    @Override
    public String toString() {
        return DefaultFormatter.getInstance().format(this);
    }
}
