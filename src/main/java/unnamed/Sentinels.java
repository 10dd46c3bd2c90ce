/*
 * Shares two named marker symbols through getters and converts milliseconds to nanoseconds with
 * clamping.
 */
package unnamed;

public abstract class Sentinels {
	private static final NamedSymbol removedTaskSentinel = new NamedSymbol("REMOVED_TASK");
    private static final NamedSymbol closedEmptySentinel = new NamedSymbol("CLOSED_EMPTY");

	public static final NamedSymbol getClosedEmptySentinel() {
		NamedSymbol sentinel = closedEmptySentinel;
	return sentinel;
}

	public static final NamedSymbol getRemovedTaskSentinel() {
		NamedSymbol sentinel = removedTaskSentinel;
	return sentinel;
}

	/** Converts milliseconds to nanoseconds; non-positive input gives 0, large input saturates at Long.MAX_VALUE. */
	public static final long millisToNanos(long millis) {
		// Inputs at or above 9223372036854 saturate, which keeps the multiplication from
		// overflowing; for example, 5 gives 5000000 and -3 gives 0.
		long nanos = millis > 0L ? (millis >= 9223372036854L ? Long.MAX_VALUE : 1000000L * millis) : 0L;
		return nanos;
 }
}
