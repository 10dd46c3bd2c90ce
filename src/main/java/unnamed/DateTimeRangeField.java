/*
 * Joda-Time field whose value cycles from 0 to range minus 1, where the range is how many units of
 * the duration field fit into the precise range field. get maps an instant onto that cycle, and
 * set moves the instant by whole units to reach a target value.
 */
package unnamed;

import org.joda.time.DurationField;
import org.joda.time.field.FieldUtils;
import org.joda.time.field.PreciseDurationDateTimeField;
import org.joda.time.DateTimeFieldType;

public class DateTimeRangeField extends PreciseDurationDateTimeField {
    private final int iRange;
    private final DurationField iRangeField;

    public DateTimeRangeField(DateTimeFieldType dateTimeFieldType, DurationField durationField, DurationField rangeField) {
        super(dateTimeFieldType, durationField);
        if (!rangeField.isPrecise()) {
            throw new IllegalArgumentException(
                    "Range duration field must be precise");
        } else {
            // Integer division, e.g. a 60000 ms range over a 1000 ms unit gives 60, so values run
            // from 0 to 59; a ratio below 2 is rejected next.
            iRange = (int) (rangeField.getUnitMillis() / getUnitMillis());
            if (iRange < 2) {
                throw new IllegalArgumentException(
                        "The effective range must be at least 2");
            } else {
                iRangeField = rangeField;
                return;
            }
        }
    }

    @Override
    public int get(long l) {
        if (l >= 0L) {
            return (int) (l / getUnitMillis() % (long) iRange);
        } else {
            // Shifting by one and adding range minus 1 keeps negative instants in range, e.g. with
            // unit 1000 and range 60: l = -1 gives 59, l = -1000 gives 59, and l = -1001 gives 59
            // + (-1) = 58.
            return iRange - 1 + (int) ((1L + l) / getUnitMillis() % (long) iRange);
        }
    }

    @Override
    public int getMaximumValue() {
        return iRange - 1;
    }

    @Override
    public DurationField getRangeDurationField() {
        return iRangeField;
    }

    @Override
    public long set(long l, int i) {
        FieldUtils.verifyValueBounds(this, i, getMinimumValue(), getMaximumValue());
        // Adds the value difference in whole units, e.g. value 5 set to 8 with a 1000 ms unit adds
        // 3000 ms; values outside 0 to range minus 1 throw first.
        return l + (long) (i - get(l)) * (long) getUnitMillis();
    }
}
