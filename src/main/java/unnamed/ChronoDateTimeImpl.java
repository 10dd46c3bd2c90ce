/*
 * Base for a local date-time made of a date in some calendar system and a time of day, both
 * supplied by subclasses through getDate and getTime. Ordering, epoch-second conversion,
 * adjustment and queries are all derived from the date's epoch day and the time's second-of-day or
 * nano-of-day. Offset and zone queries answer null because no offset is stored.
 */
package unnamed;

import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalTime;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZoneOffset;
import org.threeten.bp.chrono.ChronoZonedDateTime;
import org.threeten.bp.chrono.Chronology;
import org.threeten.bp.jdk8.Jdk8Methods;
import org.threeten.bp.temporal.ChronoField;
import org.threeten.bp.temporal.ChronoUnit;
import org.threeten.bp.temporal.Temporal;
import org.threeten.bp.temporal.TemporalAccessor;
import org.threeten.bp.temporal.TemporalQueries;
import org.threeten.bp.temporal.TemporalQuery;
import java.util.Comparator;

/**
 * Base for a date-time without a time-zone, made of a date and a time.
 */
public abstract class ChronoDateTimeImpl extends AbstractTemporal implements TemporalAccessor, Comparable {

    public abstract ChronoLocalDateBase getDate();

    public abstract LocalTime getTime();

    /**
     * Orders by epoch day, then by nano-of-day, and never looks at the chronology, unlike
     * compareWith.
     */
    private static final Comparator DATE_TIME_ORDER =
        new Comparator() {

            public int compare(ChronoDateTimeImpl first, ChronoDateTimeImpl second) {
                int cmp = Jdk8Methods.compareLongs(first.getDate().toEpochDay(), second.getDate().toEpochDay());
                return cmp == 0 ? Jdk8Methods.compareLongs(first.getTime().toNanoOfDay(), second.getTime().toNanoOfDay()) : cmp;
            }

            @Override
            public int compare(Object o1, Object o2) {
                return compare((ChronoDateTimeImpl) o1, (ChronoDateTimeImpl) o2);
            }
        };

    public int compareWith(ChronoDateTimeImpl another) {

        // Compares date, then time, then chronology, so the result is zero only when all three
        // compare equal.
        int cmp = this.getDate().compareTo(another.getDate());
        if (cmp == 0) {
            cmp = this.getTime().compareTo(another.getTime());
            if (cmp == 0) {
                cmp = this.getChronology().compareTo(another.getChronology());
            }
        }
        return cmp;
    }

    public Chronology getChronology() {
        return this.getDate().getChronology();
    }

    public long toEpochSecond(ZoneOffset offset) {
        Jdk8Methods.requireNonNull(offset, "offset");
        // Example: epoch day 1 at 01:00:00 with offset +01:00 gives 86400 + 3600 - 3600 = 86400
        // seconds.
        return (this.getDate().toEpochDay()
            * 86400L
            + (long) this.getTime().toSecondOfDay()) - (long) offset.getTotalSeconds();
    }

    public abstract ChronoZonedDateTime atZone(ZoneId zoneId);

    @Override
    public Temporal adjustInto(Temporal temporal) {
        // Sets the target's epoch day and then its nano-of-day, so the target must support both
        // fields.
        return temporal.with(ChronoField.EPOCH_DAY, this.getDate().toEpochDay()).with(ChronoField.NANO_OF_DAY, this.getTime().toNanoOfDay());
    }

    @Override
    public Object query(TemporalQuery query) {

        if (query == TemporalQueries.chronology()) {
            return this.getChronology();
        } else if (query == TemporalQueries.precision()) {
            return ChronoUnit.NANOS;
        } else if (query == TemporalQueries.localDate()) {
            // The date is rebuilt as an ISO LocalDate from its epoch day, so a non-ISO date
            // answers this query in ISO terms.
            return LocalDate.ofEpochDay(this.getDate().toEpochDay());
        } else if (query == TemporalQueries.localTime()) {
            return this.getTime();
        } else if (query != TemporalQueries.offset() && query != TemporalQueries.zone() && query != TemporalQueries.zoneId()) {
            return super.query(query);
        } else {
            return null;
        }
    }
}
