package unnamed;

import org.threeten.bp.chrono.Chronology;

/**
 * A calendar system, such as ISO.
 */

public abstract class CalendarSystem extends Chronology {
}
