package unnamed

/**
 * Reads a day typed as dd-MM-yyyy (dots, slashes or spaces allowed between the parts).
 */
class DateFormatter2 {
    /** The day in epoch milliseconds, or 0 when the text is no day. */
    fun parse(text: String): Long {
        val normalized = text.trim().replace(" ", "-").replace(".", "-").replace("/", "-")
        return DateFormatter.parseCalendar(normalized, "dd-MM-yyyy")?.timeInMillis ?: 0L
    }
}
