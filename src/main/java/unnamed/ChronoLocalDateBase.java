package unnamed;

import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalTime;
import org.threeten.bp.jdk8.Jdk8Methods;
import org.threeten.bp.temporal.ChronoUnit;
import java.util.Comparator;

/**
 * A date expressed in terms of a calendar system.
 * <p>
 * The date is held as an epoch-day count together with the {@link CalendarSystem}
 * it belongs to.
 */
public abstract class ChronoLocalDateBase extends TemporalDefaults
        implements TemporalInfo, Comparable {

    /**
     * Orders by epoch day alone, so same-day dates in different calendars compare equal here.
     */
    private static final Comparator DATE_COMPARATOR = new Comparator() {
        public int compareDates(ChronoLocalDateBase chronologyChronoLocalDate, ChronoLocalDateBase chronologyChronoLocalDate1) {
            return Jdk8Methods.compareLongs(chronologyChronoLocalDate.toEpochDay(), chronologyChronoLocalDate1.toEpochDay());
        }

        @Override
        public int compare(Object first, Object second) {
            return compareDates((ChronoLocalDateBase) first, (ChronoLocalDateBase) second);
        }
    };

    /**
     * Gets the chronology of this date.
     *
     * @return the calendar system of this date
     */
    public abstract CalendarSystem getChronology();

    /**
     * Returns an adjusted copy of this date.
     *
     * @param adjuster the adjuster to use
     * @return a date based on {@code this} with the adjustment made
     */
    public abstract ChronoLocalDateBase with(Adjuster adjuster);

    public abstract ChronoLocalDateBase plus(long amount, UnitSpec unit);

    public abstract ChronoLocalDateBase minus(long amount, UnitSpec unit);

    public int compareTo(ChronoLocalDateBase other) {
        // Ties on epoch day fall back to the chronology, so the same day in two calendars is not
        // equal.
        int cmp = Jdk8Methods.compareLongs(this.toEpochDay(), other.toEpochDay());
        if (cmp == 0) {
            cmp = getChronology().compareTo(other.getChronology());
        }
        return cmp;
    }

    @Override
    public boolean isSupported(FieldSpec field) {
        // Built-in fields are supported exactly when date-based; other fields decide for
        // themselves, and null is unsupported.
        if (field instanceof DateTimeField) {
            return field.isDateBased();
        }
        return field != null && field.isSupportedBy(this);
    }

    @Override
    public AdjustableTemporal adjustInto(AdjustableTemporal temporal) {
        // Only the epoch day is written into the target; its other fields are left to the target's
        // own with.
        return temporal.with(DateTimeField.EPOCH_DAY, toEpochDay());
    }

    @Override
    public Object query(QuerySpec temporalQuery) {
        // Four queries are answered from this date and four return null because a date alone has
        // no value for them. Everything else goes to the default.
        if (temporalQuery == TemporalQueries.a()) {
            return getChronology();
        } else if (temporalQuery == TemporalQueries.e()) {
            return ChronoUnit.DAYS;
        } else if (temporalQuery == TemporalQueries.b()) {
            return LocalDate.ofEpochDay(toEpochDay());
        } else if (temporalQuery == TemporalQueries.c() || temporalQuery == TemporalQueries.f() ||
                temporalQuery == TemporalQueries.g() || temporalQuery == TemporalQueries.d()) {
            return null;
        }
        return super.query(temporalQuery);
    }

    /**
     * Converts this date to the epoch-day count.
     *
     * @return the epoch-day count
     */
    public abstract long toEpochDay();

    /**
     * Returns a local date-time combining this date with the given time.
     *
     * @return the local date-time for this date at the given time
     */
    public abstract ChronoDateTimeImpl atTime(LocalTime localTime);
}
