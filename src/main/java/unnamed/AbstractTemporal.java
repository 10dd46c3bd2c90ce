package unnamed;

import org.threeten.bp.jdk8.DefaultInterfaceTemporal;
import org.threeten.bp.temporal.TemporalAdjuster;

/**
 * Base of a date-time that also adjusts other date-times to itself.
 */

public abstract class AbstractTemporal extends DefaultInterfaceTemporal implements TemporalAdjuster {
}
