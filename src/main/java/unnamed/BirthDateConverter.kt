package unnamed

import java.util.Calendar

/**
 * Reads a birth date as the profile's date field holds it: day-month-year, with "-", "/", "." or a
 * space between them, as DateValidator accepts.
 */
class BirthDateConverter {
    fun convert(text: String): Calendar? =
        DateFormatter.parse(text.replace(" ", "-").replace(".", "-").replace("/", "-"), "dd-MM-yyyy")
}
